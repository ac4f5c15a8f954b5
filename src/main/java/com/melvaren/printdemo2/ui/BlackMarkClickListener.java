package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Makes the printer feed to the next black mark.
 */
class BlackMarkClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    BlackMarkClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.findBlackMark();
    }
}

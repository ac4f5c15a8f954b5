package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Asks the printer for its platten status; the answer comes back as a broadcast.
 */
class PlattenStatusClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    PlattenStatusClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.requestPlattenStatus();
    }
}

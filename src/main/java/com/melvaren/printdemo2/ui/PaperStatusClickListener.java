package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Asks the printer for its paper status; the answer comes back as a broadcast.
 */
class PaperStatusClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    PaperStatusClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.requestPaperStatus();
    }
}

package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Asks the printer for its version; the answer comes back as a broadcast.
 */
class VersionNumberClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    VersionNumberClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.requestVersion();
    }
}

package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Asks the printer for its battery status; the answer comes back as a broadcast.
 */
class FeedClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    FeedClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.requestBatteryStatus();
    }
}

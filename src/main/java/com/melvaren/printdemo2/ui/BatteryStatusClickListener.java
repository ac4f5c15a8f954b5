package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Asks the printer for its battery status; the answer comes back as a broadcast.
 */
class BatteryStatusClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    BatteryStatusClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.requestBatteryStatus();
    }
}

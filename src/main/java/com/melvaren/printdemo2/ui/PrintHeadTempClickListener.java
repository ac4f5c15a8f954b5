package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Asks the printer for its print-head temperature; the answer comes back as a broadcast.
 */
class PrintHeadTempClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    PrintHeadTempClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.requestPrintHeadTemperature();
    }
}

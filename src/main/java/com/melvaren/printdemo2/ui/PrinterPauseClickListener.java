package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Asks the printer for its print-head temperature; the answer comes back as a broadcast.
 */
class PrinterPauseClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    PrinterPauseClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.requestPrintHeadTemperature();
    }
}

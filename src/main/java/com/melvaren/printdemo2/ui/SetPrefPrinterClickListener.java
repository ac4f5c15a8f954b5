package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Lets the user pick a bonded printer; the printer reports it as the one to save (97, 96).
 */
class SetPrefPrinterClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    SetPrefPrinterClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.selectPrinter();
    }
}

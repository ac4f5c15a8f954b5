package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Forgets the preferred printer in the app and the printer, then shows " - " for it.
 */
class ClearPrefPrinterClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    ClearPrefPrinterClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        // A null value removes the stored MAC, so getPrinterMac() falls back to " - ".
        fragment.app.setPrinterMac(null);
        PrintMain.printer.setMac(null);
        fragment.refreshPrinterName();
    }
}

/*
 * Prints the QR field's text unchecked, with the fragment's current alignment. Unlike barcodes, no
 * numeric check applies, and any exception is only printed as a stack trace.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;

class QrClickListener  implements View.OnClickListener {
    final BarcodeFragment fragment;

    QrClickListener(BarcodeFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {

        String txt = fragment.qrInput.getText().toString();
        try {
            PrintMain.printer.printQrCode(txt, fragment.imageAlignment);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

package com.melvaren.printdemo2.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Sends the fragment's printBitmap to the shared printer only when PrintMain reports a connection.
 * Otherwise it shows a "Printer not connected" toast.
 */
class PrintButtonListener implements View.OnClickListener {
    final ImageFragment fragment;

    PrintButtonListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (PrintMain.connected)
            PrintMain.printer.print(fragment.printBitmap);
        else
            Toast.makeText(fragment.getActivity(), "Printer not connected", Toast.LENGTH_SHORT).show();

    }
}

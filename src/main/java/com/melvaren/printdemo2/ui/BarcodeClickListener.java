/*
 * Reads the barcode field and accepts only text that parses as an int. It prints that as a
 * CODE_128 barcode with 384 and 100 as width and height and the fragment's current alignment.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;
import android.widget.Toast;

import app.log.BarcodeType;

class BarcodeClickListener implements View.OnClickListener {
    final BarcodeFragment fragment;

    BarcodeClickListener(BarcodeFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {

        String txt = fragment.barcodeInput.getText().toString();
        try {
            int i = Integer.parseInt(txt);
            // Re-rendering normalises the text, so "007" prints as "7". Empty text, letters or
            // numbers past 2147483647 throw and reach the toast below.
            txt = String.valueOf(i);

            PrintMain.printer.printBarcode(txt, BarcodeType.CODE_128, 384, 100, fragment.imageAlignment);
        }
        catch (NumberFormatException nfe) {
            Toast.makeText(fragment.getActivity(), "Enter Numeric Number to print barcode", Toast.LENGTH_SHORT).show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

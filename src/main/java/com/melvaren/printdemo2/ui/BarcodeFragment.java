/*
 * Inflates the barcode screen and wires its barcode button, QR button and alignment radio group to
 * listeners that are given this fragment. The two inputs and imageAlignment are package-private so
 * those listeners read them straight from here at click time. The radio listener writes
 * imageAlignment and the click listeners read it, so the last checked radio button applies to the
 * next barcode or QR print.
 */
package com.melvaren.printdemo2.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import app.log.DebugLog;
import com.cieprintdemo2.R;
import com.selneno.MessageFragment;

public class BarcodeFragment extends MessageFragment
{
    EditText barcodeInput;
    EditText qrInput;
    /**
     * 0 is the left value in BarcodeAlignChangeListener, so left is the default until a radio button
     * changes it.
     */
    int imageAlignment = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.log();
        /*Inflate the layout for this fragment*/
        View view = inflater.inflate(R.layout.barcode, container, false);

        Button barcode = view.findViewById(R.id.barcode);
        Button qr = view.findViewById(R.id.qrcode);
        barcodeInput = view.findViewById(R.id.editText);
        qrInput = view.findViewById(R.id.qreditText);
        barcode.setOnClickListener(new BarcodeClickListener(this));
        qr.setOnClickListener(new QrClickListener(this));

        RadioGroup rgAlign = view.findViewById(R.id.rgImgAlign);
        rgAlign.setOnCheckedChangeListener(new BarcodeAlignChangeListener(this));
        return view;
    }
}

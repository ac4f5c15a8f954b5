/*
 * Stores the tapped paper width as the app's printer selection. ImageFragment.loadImage reads this
 * value to scale images to 384, 576 or 832 dots.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;

import com.cieprintdemo2.R;

/**
 * Stores the paper width of the tapped radio button: 2, 3 or 4 inches.
 */
class PrinterWidthClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    PrinterWidthClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        // Any other view id leaves the stored selection unchanged.
        switch (v.getId()) {
            case R.id.two_inch:
                fragment.app.setPrinterSelection(2); break;
            case R.id.three_inch:
                fragment.app.setPrinterSelection(3); break;
            case R.id.four_inch:
                fragment.app.setPrinterSelection(4); break;
        }
    }
}

/*
 * Maps whichever alignment radio button was checked to a number stored on BarcodeFragment, which
 * both barcode and QR printing later pass to the printer.
 */
package com.melvaren.printdemo2.ui;

import android.widget.RadioGroup;

import com.cieprintdemo2.R;

class BarcodeAlignChangeListener implements RadioGroup.OnCheckedChangeListener {
    final BarcodeFragment fragment;

    BarcodeAlignChangeListener(BarcodeFragment frag) {
        fragment = frag;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside these three cases leaves imageAlignment as it was.
        switch(checkedId) {
            case R.id.rbLeftAlign:
                fragment.imageAlignment = 0; break;
            case R.id.rbCenterAlign:
                fragment.imageAlignment = 1; break;
            case R.id.rbRightAlign:
                fragment.imageAlignment = 2; break;
        }
    }
}

package com.melvaren.printdemo2.ui;

import android.widget.RadioGroup;

import com.cieprintdemo2.R;

/**
 * Maps the checked alignment radio button to the fragment's alignment code.
 */
class AlignChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ImageFragment fragment;

    AlignChangeListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int resId) {
        // 0 = left, 1 = center, 2 = right
        switch (resId) {
            // Any id other than these three leaves the fragment's alignment unchanged.
            case R.id.rbLeftAlign:
                fragment.alignment = 0;
                break;
            case R.id.rbCenterAlign:
                fragment.alignment = 1;
                break;
            case R.id.rbRightAlign:
                fragment.alignment = 2;
                break;
        }
    }
}

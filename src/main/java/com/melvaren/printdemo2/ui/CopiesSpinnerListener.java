/*
 * Keeps ImageFragment's copies count in step with the item chosen in the copies spinner.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;
import android.widget.AdapterView;

class CopiesSpinnerListener implements AdapterView.OnItemSelectedListener {

    final ImageFragment fragment;

    CopiesSpinnerListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Spinner positions start at zero, so position 0 gives 1 copy and position 2 gives 3.
        fragment.copies = pos + 1;

    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}

package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Opens the file dialog for the .bin file to print.
 */
class ApplyWidthClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    ApplyWidthClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.showFileSelector();
    }
}

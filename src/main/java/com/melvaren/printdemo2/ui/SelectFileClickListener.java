package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Opens the file dialog for the .bin file to print.
 */
class SelectFileClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    SelectFileClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.showFileSelector();
    }
}

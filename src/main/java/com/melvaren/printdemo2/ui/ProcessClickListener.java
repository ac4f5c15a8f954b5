package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Click listener that passes any click on its view to the fragment's process method.
 */
class ProcessClickListener implements View.OnClickListener {
    final ImageFragment fragment;

    ProcessClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.process();
    }
}

package com.melvaren.printdemo2.ui;

import android.view.View;

import app.log.DebugLog;

/**
 * Click listener that logs the click and starts a new DirectPrintTask on the fragment.
 */
class DirectPrintListener implements View.OnClickListener {
    final ImageFragment fragment;

    DirectPrintListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DebugLog.log("Print Direct Clicked");
        fragment.new DirectPrintTask().execute();
    }
}

package com.melvaren.printdemo2.ui;

import android.view.View;

class PrintCopiesButtonListener implements View.OnClickListener {

    final ImageFragment fragment;

    PrintCopiesButtonListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each tap creates a new task, because an AsyncTask instance can run only once.
        fragment.new PrintTask().execute();
    }
}

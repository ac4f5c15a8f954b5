package com.melvaren.printdemo2.ui;

import android.view.View;

class PrintButtonListener2 implements View.OnClickListener {

    final ImageFragment options;

    PrintButtonListener2(ImageFragment context) {
        this.options = context;
    }

    @Override
    public void onClick(View view) {
        // Each tap creates a new task, because an AsyncTask instance can run only once.
        options.new PrintTask().execute();
    }
}

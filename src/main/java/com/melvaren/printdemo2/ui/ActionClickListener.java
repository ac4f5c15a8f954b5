/*
 * Click listener that passes any click on its view to the fragment's performAction.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final ImageFragment fragment;

    ActionClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.performAction();
    }
}

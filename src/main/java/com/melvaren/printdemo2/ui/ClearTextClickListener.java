/*
 * Empties the shared input field of the LanguagesFragment it was built with each time its clear
 * button is clicked.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

    final LanguagesFragment fragment;

    ClearTextClickListener(LanguagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.inputText.setText("");
    }
}

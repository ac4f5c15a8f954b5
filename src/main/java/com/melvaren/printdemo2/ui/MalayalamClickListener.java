/*
 * Fills the LanguagesFragment's input field with one fixed sample string when its button is
 * clicked.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;

class MalayalamClickListener implements View.OnClickListener {

    final LanguagesFragment fragment;

    MalayalamClickListener(LanguagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // setText replaces rather than appends, so any typed text is lost. The string is written
        // as Unicode escapes and reaches the printer only if the print button is pressed
        // afterwards.
        fragment.inputText.setText("\u0d0e\u0d28\u0d4d\u0d28\u0d3e\u0d7d \u0d05\u0d24\u0d41\u0d32\u0d4d\u0d2f \u0d0e\u0d28\u0d4d\u0d28\u0d3e\u0d7d \u0d0f\u0d24\u0d46\u0d19\u0d4d\u0d15\u0d3f\u0d32\u0d41\u0d02 \u0d2a\u0d4d\u0d30\u0d47\u0d3e\u0d17\u0d4d\u0d30\u0d3e\u0d02 \u0d0f\u0d24\u0d46\u0d19\u0d4d\u0d15\u0d3f\u0d32\u0d41\u0d02 \u0d2a\u0d4d\u0d32\u0d3e\u0d31\u0d4d\u0d31\u0d4d\u0d2b\u0d47\u0d3e\u0d02, \u0d2f\u0d3e\u0d24\u0d46\u0d3e\u0d30\u0d41 \u0d2d\u0d3e\u0d37\u0d2f\u0d3f\u0d7d \u0d0e\u0d28\u0d4d\u0d28\u0d3e\u0d7d, \u0d13\u0d30\u0d47\u0d3e \u0d15\u0d25\u0d3e\u0d2a\u0d3e\u0d24\u0d4d\u0d30\u0d02 \u0d12\u0d30\u0d41 \u0d2f\u0d41\u0d23\u0d40\u0d15\u0d4d\u0d15\u0d4d \u0d28\u0d2e\u0d4d\u0d2a\u0d7c \u0d28\u0d7d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d41.");
    }


}

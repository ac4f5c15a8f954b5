/*
 * Sends the current contents of the LanguagesFragment's input field to the shared
 * PrintMain.printer when the print button is clicked.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;

class PrintTextClickListener implements View.OnClickListener {

    final LanguagesFragment fragment;

    PrintTextClickListener(LanguagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // An empty field is passed on as an empty string.
        String input = fragment.inputText.getText().toString();
        PrintMain.printer.printText(input);

    }
}

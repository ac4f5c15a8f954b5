/*
 * Asks the shared printer held in PrintMain to print its built-in test page each time the button
 * is tapped.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Prints the printer's test page.
 */
class TestPrintClickListener implements View.OnClickListener {
    final CommandsFragment fragment;

    TestPrintClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.printTestPage();
    }
}

package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Sends a horizontal tab (the `tab` button).
 */
class TestPrintClickListener implements View.OnClickListener {
    final CommandsFragment fragment;

    TestPrintClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.horizontalTab();
    }
}

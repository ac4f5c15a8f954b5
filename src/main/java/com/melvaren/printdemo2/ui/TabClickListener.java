/*
 * Sends one horizontal tab command to the shared printer held in PrintMain each time the button is
 * tapped.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Sends a horizontal tab (the `tab` button).
 */
class TabClickListener implements View.OnClickListener {
    final CommandsFragment fragment;

    TabClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.horizontalTab();
    }
}

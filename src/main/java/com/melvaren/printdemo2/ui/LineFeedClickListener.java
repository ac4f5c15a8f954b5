/*
 * Sends a single line feed to the shared printer in PrintMain on every tap, whatever text is typed
 * on the screen.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Sends a line feed (the `lf` button).
 */
class LineFeedClickListener implements View.OnClickListener {
    final CommandsFragment fragment;

    LineFeedClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.lineFeed();
    }
}

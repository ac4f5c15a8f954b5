package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Prints the typed text, then feeds the paper so it can be torn off.
 */
class PrintAndScrollClickListener implements View.OnClickListener {
    final CommandsFragment fragment;

    PrintAndScrollClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.printText(fragment.commandInput.getText().toString());
        PrintMain.printer.feedLines(FeedLinesClickListener.LINES);
    }
}

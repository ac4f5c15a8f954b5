package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Feeds the paper by a few lines.
 */
class FeedLinesClickListener implements View.OnClickListener {
    /**
     * Lines fed here and after print-and-scroll.
     */
    static final int LINES = 3;

    final CommandsFragment fragment;

    FeedLinesClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.feedLines(LINES);
    }
}

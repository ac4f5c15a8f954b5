/*
 * On click, asks PrintMain.printer to left-align, then confirms with a short toast shown through
 * the fragment's activity.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;
import android.widget.Toast;

class AlignLeftClickListener implements View.OnClickListener {
    final CommandsFragment fragment;

    AlignLeftClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.setAlignLeft();
        Toast.makeText(fragment.getActivity(), "Alignment Left", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Asks PrintMain.printer to center-align when a button is clicked, then shows a short confirming
 * toast through the owning fragment's activity.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;
import android.widget.Toast;

class AlignCenterClickListener implements View.OnClickListener {
    final CommandsFragment fragment;

    AlignCenterClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {

        PrintMain.printer.setAlignCenter();
        Toast.makeText(fragment.getActivity(), "Alignment Center", Toast.LENGTH_SHORT).show();
    }
}

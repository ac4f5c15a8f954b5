/*
 * On click, asks PrintMain.printer to right-align and confirms with a short toast through the
 * owning fragment's activity.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;
import android.widget.Toast;

class AlignRightClickListener implements View.OnClickListener {
    final CommandsFragment fragment;

    AlignRightClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {

        PrintMain.printer.setAlignRight();
        Toast.makeText(fragment.getActivity(), "Alignment Right", Toast.LENGTH_SHORT).show();
    }
}

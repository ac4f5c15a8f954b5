package com.melvaren.printdemo2.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Resets the printer and turns the bold and underline switches off to match.
 */
class ResetClickListener implements View.OnClickListener {
    final CommandsFragment fragment;

    ResetClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.resetPrinter();
        // The fragment's switches are package-visible so this listener can reach them.
        fragment.boldSwitch.setChecked(false);
        fragment.underlineSwitch.setChecked(false);
        Toast.makeText(fragment.getActivity(), "Resetting Printer", Toast.LENGTH_SHORT).show();

    }
}

package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Sets bold and underline as the switches show, then prints the typed text.
 */
class SendTextClickListener implements View.OnClickListener {
    final CommandsFragment fragment;

    SendTextClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.setBold(fragment.boldSwitch.isChecked());
        PrintMain.printer.setUnderline(fragment.underlineSwitch.isChecked());
        PrintMain.printer.printText(fragment.commandInput.getText().toString());
    }
}

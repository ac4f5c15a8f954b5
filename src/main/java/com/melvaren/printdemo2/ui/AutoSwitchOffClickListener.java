/*
 * Reads the minutes text when the button is tapped, then either shows a toast asking for a value
 * or sends the parsed number to the shared printer held in PrintMain.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;
import android.widget.Toast;

import com.selneno.widgets.ExtendedEditText;

/**
 * Sends the auto-off minutes typed in the field; its filter keeps them between 0 and 60.
 */
class AutoSwitchOffClickListener implements View.OnClickListener {
    final StatusFragment fragment;
    final ExtendedEditText minutesInput;

    AutoSwitchOffClickListener(StatusFragment frag, ExtendedEditText input) {
        fragment = frag;
        minutesInput = input;
    }

    @Override
    public void onClick(View v) {
        String text = minutesInput.getText().toString();
        // This check must come before parsing, because Integer.parseInt("") throws
        // NumberFormatException.
        if (text.isEmpty()) {
            Toast.makeText(fragment.getActivity(), "Enter auto off time", Toast.LENGTH_SHORT).show();
        } else {
            PrintMain.printer.setAutoOffTime(Integer.parseInt(text));
        }
    }
}

package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Sets the font and size chosen in the two spinners; their positions are the printer's values.
 */
class PrintFontClickListener implements View.OnClickListener {
    final CommandsFragment fragment;

    PrintFontClickListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        PrintMain.printer.setFont(fragment.fontSpinner.getSelectedItemPosition(),
                fragment.fontSizeSpinner.getSelectedItemPosition());
    }
}

/*
 * Sends the spinner position straight to the shared printer each time a density is picked, so the
 * order of the spinner entries must match the printer's density values.
 */
package com.melvaren.printdemo2.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sends the chosen print density: position 0 Normal, 1 Pale, 2 Strong.
 */
class PrintDensitySelectedListener implements AdapterView.OnItemSelectedListener {
    final CommandsFragment fragment;

    PrintDensitySelectedListener(CommandsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        PrintMain.printer.setPrintDensity(position);
    }

    /**
     * With nothing selected, no command is sent and the printer keeps its current density.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

/*
 * Rebuilds the file dialog's list for its current directory each time an extension filter is
 * picked in the spinner.
 */
package com.selneno.selector;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.log.DebugLog;

class FilterSelectedListener implements AdapterView.OnItemSelectedListener {

    final FileDialog dialog;

    FilterSelectedListener(FileDialog dialog) {
        this.dialog = dialog;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int selindex, long arg3) {
        // The selected row is a TextView from spinner_item, so its text is the filter string
        // itself, such as ".png".
        String extFilter = ((TextView) view).getText().toString();
        DebugLog.log(extFilter);
        dialog.populateList(dialog.currentDir, extFilter);
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}

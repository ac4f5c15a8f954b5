/*
 * Opens a fresh SAVE-mode FileDialog, with its new-folder button, on each click, so the start
 * directory is read again from the saved location.
 */
package com.selneno.selector;

import android.view.View;

class SaveButtonListener implements View.OnClickListener {
    final FileSelectorActivity activity;

    SaveButtonListener(FileSelectorActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {

        final FileDialog dialog = new FileDialog(activity, FileMode.SAVE, activity.saveCallback, activity.filters);
        dialog.show();

    }
}

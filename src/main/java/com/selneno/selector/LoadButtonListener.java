/*
 * Opens a fresh LOAD-mode FileDialog on each click, so the start directory is read again from the
 * saved location every time.
 */
package com.selneno.selector;

import android.view.View;

class LoadButtonListener implements View.OnClickListener {

    final FileSelectorActivity activity;

    LoadButtonListener(FileSelectorActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        final FileDialog dialog = new FileDialog(activity, FileMode.LOAD, activity.loadCallback, activity.filters);
        dialog.show();
    }
}

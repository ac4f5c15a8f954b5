/*
 * Callback given to LOAD-mode dialogs; it shows any path it receives in a short toast prefixed
 * with "Load: ".
 */
package com.selneno.selector;

import android.widget.Toast;

class LoadResultCallback implements FileSelectionListener {

    final FileSelectorActivity activity;

    LoadResultCallback(FileSelectorActivity context) {
        this.activity = context;
    }

    @Override
    public void onPathSelected(String filePath) {
        Toast.makeText(activity, "Load: " + filePath, Toast.LENGTH_SHORT).show();
    }
}

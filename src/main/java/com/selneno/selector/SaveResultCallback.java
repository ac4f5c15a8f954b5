/*
 * Callback given to SAVE-mode dialogs; it shows any path it receives in a short toast prefixed
 * with "Save: ".
 */
package com.selneno.selector;

import android.widget.Toast;

class SaveResultCallback implements FileSelectionListener {
    final FileSelectorActivity activity;

    SaveResultCallback(FileSelectorActivity context) {
        this.activity = context;
    }

    @Override
    public void onPathSelected(String filePath) {
        Toast.makeText(activity, "Save: " + filePath, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Opens the prompt for a new folder name; FileDialog attaches this listener only in SAVE mode.
 */
package com.selneno.selector;

import android.view.View;

class NewFolderClickListener implements View.OnClickListener {

    final FileDialog dialog;

    NewFolderClickListener(FileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.showNewFolderDialog();
    }

}

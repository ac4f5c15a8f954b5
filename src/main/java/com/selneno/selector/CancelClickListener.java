/*
 * Cancels, and so closes, the owning FileDialog's window when its cancel button is clicked.
 */
package com.selneno.selector;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final FileDialog dialog;

    CancelClickListener(FileDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dialog.cancel();
    }
}

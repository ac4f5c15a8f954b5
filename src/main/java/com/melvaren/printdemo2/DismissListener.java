/*
 * Click handler for the dialog's OK button; the AlertDialog itself closes after the click.
 */
package com.melvaren.printdemo2;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final App app;

    DismissListener(App app) {
        this.app = app;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}

package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * The btnConnPrint button: only says the feature is not implemented.
 */
class ConnectPrintClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    ConnectPrintClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.showNotImplemented();
    }
}

package com.melvaren.printdemo2.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Prints the chosen file, asking first for permission to read storage when it is not granted.
 */
class PrintFileClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    PrintFileClickListener(StatusFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The user taps Print again once it is granted.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            fragment.printSelectedFile();
        }
    }
}

package com.melvaren.printdemo2.ui;

import android.widget.Toast;

/**
 * Runnable that shows a short toast with the stored message over the fragment's activity.
 */
class ToastRunnable implements Runnable {
    final ImageFragment fragment;
    final String message;

    ToastRunnable(ImageFragment fragment, final String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}

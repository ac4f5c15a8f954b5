package com.melvaren.printdemo2.ui;

import android.widget.CompoundButton;
import android.widget.Toast;

import app.log.DebugLog;

/**
 * Applies the invert toggle and re-renders when an image is set; otherwise it shows a "Select
 * Image" toast.
 */
class InvertToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ImageFragment fragment;

    InvertToggleListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DebugLog.clear();
        // The flag is stored before the image check, so it also applies to the next render when no
        // image is set yet.
        fragment.invert = isChecked;
        try {
            if (fragment.imageUri.getPath() == null)
                Toast.makeText(fragment.getActivity(), "Select Image ", Toast.LENGTH_SHORT).show();
            else {
                fragment.prepare();
                fragment.new RenderTask().execute(fragment.threshold);
            }
        } catch (NullPointerException npe) {
            Toast.makeText(fragment.getActivity(), "Select Image ", Toast.LENGTH_SHORT).show();
        }
    }
}

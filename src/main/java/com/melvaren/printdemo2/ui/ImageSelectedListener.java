/*
 * Handles a file chosen in the file dialog. It shows the path, stores it as the image Uri,
 * re-renders with the current threshold and then closes the dialog.
 */
package com.melvaren.printdemo2.ui;

import android.net.Uri;

import com.selneno.selector.FileSelectionListener;

class ImageSelectedListener implements FileSelectionListener{
    final ImageFragment fragment;

    ImageSelectedListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPathSelected(String path) {
        fragment.pathText.setText(path);
        fragment.imageUri = Uri.parse(path);
        fragment.prepare();
        fragment.new RenderTask().execute(fragment.threshold);
        // The dialog is dismissed only after the render task has been started.
        fragment.fileDialog.dismiss();
    }
}

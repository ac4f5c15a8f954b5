package com.melvaren.printdemo2.ui;

import android.graphics.Bitmap;

/**
 * Runnable that shows a rendered bitmap, its size and a byte count in the fragment's views. These
 * views must be touched on the UI thread.
 */
class PreviewUpdater implements Runnable {
    final ImageFragment.RenderTask task;
    final int width;
    final int height;
    final Bitmap bitmap;

    PreviewUpdater(ImageFragment.RenderTask task, final int width, final int height, final Bitmap bitmap) {
        this.task = task;
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        task.fragment.sizeText.setText(width + "x" + height);
        // For example, 384x200 gives 76800 / 16 = 4800; the integer division drops any remainder.
        task.fragment.byteCountText.setText(Integer.toString((width * height) / 16));
        task.fragment.previewView.setImageBitmap(bitmap);
    }
}

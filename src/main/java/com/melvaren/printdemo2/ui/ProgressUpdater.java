package com.melvaren.printdemo2.ui;

/**
 * Runnable that scales the 0–255 threshold to a percentage on the progress bar.
 */
class ProgressUpdater implements Runnable {
    final ImageFragment.RenderTask task;

    ProgressUpdater(ImageFragment.RenderTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // For example, 128 * 100 / 255 = 50.
        task.fragment.progressBar.setProgress(task.fragment.threshold * 100 / 255);
    }
}

package com.melvaren.printdemo2.ui;

import android.widget.SeekBar;

import app.log.DebugLog;

/**
 * Stores the seek bar position on every change but renders only when the touch ends. This avoids
 * starting a render task for each intermediate value.
 */
class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    int progress;
    final ImageFragment owner;

    ThresholdSeekListener(ImageFragment fragment) {
        owner = fragment;
        progress = 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        this.progress = i;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The threshold is twice the bar position, so position 100 gives 200.
        int newThreshold = this.progress * 2;
        owner.prepare();
        owner.new RenderTask().execute(newThreshold);
        // Logs the fragment's previous threshold next to the new one.
        DebugLog.log("o t : " + owner.threshold + "  n t : " + newThreshold);
    }
}

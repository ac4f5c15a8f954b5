package com.melvaren.printdemo2.ui;

import android.view.ViewTreeObserver;

/**
 * One-shot pre-draw hook that records the preview view's measured size on the fragment.
 */
class PreviewSizeListener implements ViewTreeObserver.OnPreDrawListener {
    final ImageFragment fragment;

    PreviewSizeListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first means the size is captured only on the first pre-draw.
        fragment.previewView.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.previewHeight = fragment.previewView.getMeasuredHeight();
        fragment.previewWidth = fragment.previewView.getMeasuredWidth();
        // Returning true lets this frame draw as normal.
        return true;
    }
}

package com.melvaren.printdemo2.ui;

import android.view.ViewTreeObserver;

/**
 * One-shot pre-draw hook that records the container's measured size. It writes to ImageFragment's
 * static fields, which every fragment instance shares.
 */
class ViewSizeListener implements ViewTreeObserver.OnPreDrawListener {
    final ImageFragment fragment;

    ViewSizeListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first means the size is captured only once, on the first pre-draw.
        fragment.container.getViewTreeObserver().removeOnPreDrawListener(this);
        ImageFragment.viewHeight = fragment.container.getMeasuredHeight();
        ImageFragment.viewWidth = fragment.container.getMeasuredWidth();
        return true;
    }
}

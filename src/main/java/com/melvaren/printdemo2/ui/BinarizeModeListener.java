package com.melvaren.printdemo2.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TableRow;

import com.cieprintdemo2.R;

/**
 * Switches the fragment between binarized and grayscale rendering and shows the given table row
 * only in binarize mode. It then re-renders with the current threshold.
 */
class BinarizeModeListener implements RadioGroup.OnCheckedChangeListener {
    final ImageFragment fragment;
    final TableRow row;

    BinarizeModeListener(ImageFragment fragment, TableRow row) {
        this.fragment = fragment;
        this.row = row;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int resId) {
        switch (resId) {
            case R.id.rbBinarize:
                fragment.grayscale = false;
                row.setVisibility(View.VISIBLE);
                break;
            case R.id.rbGrayscale:
                fragment.grayscale = true;
                row.setVisibility(View.GONE);
                break;
        }
        // This runs for any checked id, including an unknown one, so the preview is always rebuilt
        // with the existing threshold.
        fragment.prepare();
        fragment.new RenderTask().execute(fragment.threshold);
    }
}

package com.melvaren.printdemo2.ui;

import com.selneno.selector.FileSelectionListener;

/**
 * Keeps the file chosen in the dialog for printing and shows its path.
 */
class FileSelectedListener implements FileSelectionListener {
    final StatusFragment fragment;

    FileSelectedListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPathSelected(String path) {
        fragment.selectedFilePath = path;
        fragment.selectedFileText.setText(path);
        fragment.fileSelector.dismiss();
    }
}

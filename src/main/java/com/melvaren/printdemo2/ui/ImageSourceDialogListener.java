package com.melvaren.printdemo2.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.selneno.selector.FileDialog;
import com.selneno.selector.FileMode;

import app.log.DebugLog;

/**
 * Handles the choice in the image-source dialog; any index other than 0 or 1 does nothing.
 */
class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    final ImageFragment fragment;

    ImageSourceDialogListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Index 0 opens the gallery picker. Because the activity starts it with request
                // code 99, the result goes to the activity's onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                fragment.getActivity().startActivityForResult(intent, 99);
                break;

            case 1:
                DebugLog.log("file select calling startActivityForResult");
                // Index 1 builds a load-mode file dialog filtered by the fragment's filterArray.
                // It is stored on the fragment so that ImageSelectedListener can dismiss it later.
                fragment.fileDialog = new FileDialog(fragment.getActivity(), FileMode.LOAD, new ImageSelectedListener(fragment), fragment.filterArray);
                fragment.fileDialog.show();
                break;
        }
    }
}

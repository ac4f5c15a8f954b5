/*
 * Routes clicks in the file list. Row id 0, while the current directory has a parent, means the
 * "../" row, so the dialog moves up a level and saves that directory as the remembered location.
 * Every other click goes to FileDialog.onFileItemClicked.
 */
package com.selneno.selector;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.cieprintdemo2.R;

import app.log.DebugLog;

import java.io.File;

class FileItemClickListener implements AdapterView.OnItemClickListener {

    final FileDialog dialog;

    FileItemClickListener(FileDialog dialog) {
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> adapter, View v, int nameIndex,
                            long id) {
        EditText fName = dialog.dialog.findViewById(R.id.fileName);
        // The name field is cleared on every click, so a file chosen earlier is dropped once the
        // user navigates.
        fName.setText("");
        // FileListAdapter uses the position as id, and populateList sorts "../" into row 0
        // whenever a parent exists. At the root, row 0 is a real entry and falls through. From
        // /sdcard/Pictures, row 0 leads to /sdcard.
        if (id == 0) {
            String sCurrDirLocation = dialog.currentDir.getParent();
            if (sCurrDirLocation != null) {
                String extFilter = ((TextView) dialog.filterSpinner.getSelectedView()).getText().toString();
                dialog.currentDir = new File(sCurrDirLocation);
                dialog.dialog.setTitle(sCurrDirLocation);

                SharedPreferences.Editor ee = dialog.preferences.edit();
                ee.putString("location", dialog.currentDir.getAbsolutePath());
                ee.commit();
                DebugLog.log("Saving : " + dialog.currentDir.getAbsolutePath());
                dialog.populateList(dialog.currentDir, extFilter);

                return;
            }
        }
        dialog.onFileItemClicked(adapter, nameIndex);
    }

}

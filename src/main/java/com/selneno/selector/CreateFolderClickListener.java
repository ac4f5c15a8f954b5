/*
 * Runs when the new-folder prompt is confirmed. It creates the named folder inside the file
 * dialog's current directory, reports the result in a centred toast and rebuilds the list.
 */
package com.selneno.selector;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cieprintdemo2.R;

import java.io.File;

class CreateFolderClickListener implements DialogInterface.OnClickListener {

    final FileDialog dialog;

    final EditText nameInput;

    CreateFolderClickListener(FileDialog dialog, EditText nameInput) {

        this.dialog = dialog;
        this.nameInput = nameInput;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        String path = dialog.currentDir.getAbsolutePath() + File.separator
                + nameInput.getText().toString();
        // mkdir returns false, without throwing, for an existing path or a missing parent. For
        // example, with current directory /sdcard an empty name gives /sdcard/, which already
        // exists, so the error toast shows.
        boolean success = new File(path).mkdir();
        Toast toast;
        if (success) {
            toast = Toast.makeText(dialog.context,
                    R.string.folderCreationOk,
                    Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(dialog.context,
                    R.string.folderCreationError,
                    Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // The list is rebuilt with the filter currently shown in the spinner, so the new folder
        // appears only if that filter passes it.
        String extFilter = ((TextView) dialog.filterSpinner.getSelectedView()).getText().toString();
        dialog.populateList(dialog.currentDir, extFilter);

    }
}

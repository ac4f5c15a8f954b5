/*
 * Builds and drives a file browser dialog. The constructor picks a starting directory, restoring
 * the last visited one from shared preferences, then wires the filter spinner, file list and
 * buttons. The fields currentDir, filterSpinner, preferences and dialog are package-visible state
 * that the listener classes read and change. Every navigation ends in populateList, which rebuilds
 * the list for a directory under the selected extension filter. The spinner must be set up before
 * the file list, because setupFileList reads its selection. Each directory entered is saved under
 * the "location" key, so the next dialog opens there.
 */
package com.selneno.selector;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cieprintdemo2.R;

import app.log.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileDialog {

    SharedPreferences preferences;
    private ListView fileList;
    private Button loadSaveButton;
    private Button cancelButton;
    private Button newFolderButton;
    Context context;
    /**
     * The Android window holding the browser layout; listener classes reach it as dialog.dialog.
     */
    final Dialog dialog;
    Spinner filterSpinner;
    File currentDir;
    final FileSelectionListener callback;


    public FileDialog(Context activity, FileMode mode,
                      FileSelectionListener callback, String[] extensionFilters) {
        this.context = activity;
        this.callback = callback;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        File defaultLocation = Environment.getExternalStorageDirectory();
        DebugLog.log("0 External Storage : " + defaultLocation.getAbsolutePath());
        DebugLog.log("00 External Storage read : " + defaultLocation.canRead());
        // If external storage is unreadable, the saved location is ignored and browsing starts at
        // the system root directory.
        if (!(defaultLocation.canRead())) {
            currentDir = Environment.getRootDirectory();
            DebugLog.log("Root Directory ccccc : " + currentDir.getAbsolutePath());
        } else {
            DebugLog.log("1 External Storage : " + defaultLocation.getAbsolutePath());
            String path = preferences.getString("location", "");
            DebugLog.log("2 path : " + path);
            // An empty saved path means no location has been stored yet, so external storage stays
            // the start.
            if (path.length() > 0) {
                defaultLocation = new File(path);
                Log.d("String", "location"+defaultLocation);

            }
            currentDir = defaultLocation;
        }

        DebugLog.log("1 External Storage : " + currentDir.getAbsolutePath());

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog);
        dialog.setTitle(currentDir.getAbsolutePath());

        setupFilterSpinner(extensionFilters);
        setupFileList();
        setupLoadSaveButton(mode);
        setupNewFolderButton(mode);
        setupCancelButton();
    }

    /**
     * Handles a row click that FileItemClickListener did not treat as going up. The name is joined
     * to currentDir. An unreadable entry only shows a toast, a directory is entered and
     * remembered, and a file's name is copied into the name field. For example, clicking "photos"
     * in /sdcard opens /sdcard/photos.
     */
    void onFileItemClicked(AdapterView<?> adapter, int nameIndex) {
        String filename = ((FileEntry) adapter
                .getItemAtPosition(nameIndex)).getFileName();
        String filepath = currentDir.getAbsolutePath() + File.separator
                + filename;

        dialog.setTitle(filepath);
        File file = new File(filepath);
        // Readability is checked first, so an unreadable directory is never entered or saved as
        // the location.
        if (!file.canRead()) {
            Toast.makeText(context, "Access denied!!!", Toast.LENGTH_SHORT).show();
        } else if (file.isDirectory()) {
            currentDir = file;
            String extFilter = ((TextView) filterSpinner.getSelectedView()).getText().toString();
            Log.d("String", "Directory"+file);
            SharedPreferences.Editor ee = preferences.edit();
            ee.putString("location", file.getAbsolutePath());
            // commit writes the preference synchronously, so a dialog opened right after starts in
            // this directory.
            ee.commit();
            DebugLog.log("Saving 2: " + file.getAbsolutePath());
            populateList(currentDir, extFilter);
        } else if (file.isFile()) {
            // assume selection request
            EditText fName = dialog.findViewById(R.id.fileName);
            fName.setText(filename);
        }

    }

    private void setupNewFolderButton(FileMode fileActionMode) {
        newFolderButton = dialog.findViewById(R.id.newFolder);
        switch (fileActionMode) {

            case SAVE:
                newFolderButton.setVisibility(View.VISIBLE);
                newFolderButton.setOnClickListener(new NewFolderClickListener(this));
                break;

            case LOAD:
                newFolderButton.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Builds the rows: "../" as type 0 if dir has a parent, then each entry passing extFilter,
     * typed 1 for a directory and 2 otherwise. Sorting by type then name keeps "../" in row 0,
     * where FileItemClickListener expects it. For /sdcard holding b.png and a folder A, and a
     * filter passing both, the rows are ../, A, b.png.
     */
    void populateList(File dir, String extFilter) {
        ArrayList<FileEntry> fileList = new ArrayList<>();
        if (dir.getParent() != null) {
            fileList.add(new FileEntry("../", 0));
        }

        // listFiles returns null for an unreadable path or a non-directory, which leaves just the
        // "../" row, or no rows at the root.
        File[] fileArray = dir.listFiles();


        if (fileArray != null) {

            ArrayList<FileEntry> dirList = new ArrayList<>();
            for (int index = 0; index < fileArray.length; index++) {
                if (ExtensionFilter.matchesFilter(fileArray[index], extFilter)) {
                    int fileType = 2;
                    if (fileArray[index].isDirectory())
                        fileType = 1;
                    dirList.add(new FileEntry(fileArray[index].getName(),
                            fileType));
                }

            }

            fileList.addAll(dirList);

            Collections.sort(fileList);
        }
        // The local fileList shadows the ListView field of the same name; the new adapter is
        // installed only once that field has been looked up.
        if (this.fileList != null) {
            FileListAdapter adapter = new FileListAdapter(context, fileList);
            this.fileList.setAdapter(adapter);

        }
    }

    private void setupFilterSpinner(String[] extensionFilters) {
        filterSpinner = dialog.findViewById(R.id.fileFilter);
        // With no filters given, a single "*.*" choice is used, so the spinner always has an item
        // for setupFileList to read.
        if (extensionFilters == null || extensionFilters.length == 0) {
            extensionFilters = new String[]{"*.*"};
            filterSpinner.setEnabled(true);
        }
        // Spinner rows are later cast to TextView, so R.layout.spinner_item must be a lone
        // TextView, which ArrayAdapter with only a layout id also requires.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.spinner_item, extensionFilters);
        filterSpinner.setAdapter(adapter);
        filterSpinner.setOnItemSelectedListener(new FilterSelectedListener(this));
    }

    private void setupLoadSaveButton(FileMode fileActionMode) {
        loadSaveButton = dialog.findViewById(R.id.fileSaveLoad);
        switch (fileActionMode) {
            case SAVE:
                dialog.setTitle(currentDir.getAbsolutePath());
                loadSaveButton.setText(R.string.saveButtonText);
                break;

            case LOAD:
                loadSaveButton.setText(R.string.loadButtonText);
                break;

        }
        loadSaveButton.setOnClickListener(new SaveLoadClickListener(fileActionMode, this, context));
    }

    /**
     * The local builder named dialog shadows the field. Confirming the prompt hands the typed name
     * to CreateFolderClickListener.
     */
    final void showNewFolderDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(R.string.newFolderButtonText);
        dialog.setMessage(R.string.newFolderDialogMessage);
        final EditText nameInput = new EditText(context);

        dialog.setView(nameInput);

        dialog.setPositiveButton(R.string.createButtonText, new CreateFolderClickListener(this, nameInput));
        dialog.show();
    }

    private void setupFileList() {
        fileList = dialog.findViewById(R.id.fileList);
        fileList.setOnItemClickListener(new FileItemClickListener(this));
        // Right after setAdapter, the spinner has its first filter selected, and that filter gives
        // the first listing.
        String extFilter = filterSpinner.getSelectedItem().toString();
        populateList(currentDir, extFilter);
    }

    private void setupCancelButton() {
        cancelButton = dialog.findViewById(R.id.fileCancel);

        cancelButton.setOnClickListener(new CancelClickListener(this));
    }


    public void dismiss() {
        dialog.dismiss();
    }


    public File getCurrentDir() {
        return currentDir;
    }

    /**
     * Returns what is in the name field, filled by clicking a file or by typing. The field is
     * emptied on every list click until a file is chosen.
     */
    public String getEnteredName() {
        EditText fName = dialog.findViewById(R.id.fileName);
        return fName.getText().toString();
    }

    public void show() {
        dialog.show();
    }
}

/*
 * Opens FileDialog from two buttons, in LOAD or SAVE mode, with one shared filter list. The
 * callbacks show the chosen path in a toast.
 */
package com.selneno.selector;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.cieprintdemo2.R;

public class FileSelectorActivity extends Activity {

    private Button loadButton;
    private Button saveButton;
    /**
     * "*.*" comes first, so each dialog starts with that filter selected.
     */
    final String[] filters = {"*.*", ".jpeg", ".txt", ".png"};
    /**
     * Built at field initialisation, so both callbacks hold this activity before onCreate runs.
     */
    FileSelectionListener loadCallback = new LoadResultCallback(this);
    FileSelectionListener saveCallback = new SaveResultCallback(this);


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_selector_main);
        loadButton = findViewById(R.id.button_load);
        saveButton = findViewById(R.id.button_save);

        loadButton.setOnClickListener(new LoadButtonListener(this));
        saveButton.setOnClickListener(new SaveButtonListener(this));
    }


}

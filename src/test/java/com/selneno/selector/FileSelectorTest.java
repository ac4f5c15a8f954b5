package com.selneno.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cieprintdemo2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileSelectorTest {
    private FileSelectorActivity activity;
    private File root;

    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        File docs = new File(root, "docs");
        docs.mkdirs();
        new File(docs, "a.txt").createNewFile();
        new File(docs, "b.png").createNewFile();
        activity = Robolectric.buildActivity(FileSelectorActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog open(int button) {
        activity.findViewById(button).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> names(Dialog dialog) {
        ListView list = dialog.findViewById(R.id.fileList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((FileEntry) list.getAdapter().getItem(i)).getFileName());
        return names;
    }

    private static void click(Dialog dialog, String name) {
        ListView list = dialog.findViewById(R.id.fileList);
        int position = names(dialog).indexOf(name);
        list.performItemClick(null, position, position);
        idle();
    }

    private static void loadOrSave(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.fileName)).setText(name);
        dialog.findViewById(R.id.fileSaveLoad).performClick();
        idle();
    }

    @Test
    public void loadBrowsesFiltersAndReturnsThePickedFile() {
        Dialog dialog = open(R.id.button_load);
        assertEquals("Load", ((Button) dialog.findViewById(R.id.fileSaveLoad)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.newFolder).getVisibility());

        click(dialog, "docs");
        assertEquals(Arrays.asList("../", "a.txt", "b.png"), names(dialog));
        ((Spinner) dialog.findViewById(R.id.fileFilter)).setSelection(2, false); // ".txt"
        idle();
        assertEquals(Arrays.asList("../", "a.txt"), names(dialog));

        click(dialog, "a.txt");
        assertEquals("a.txt", ((TextView) dialog.findViewById(R.id.fileName)).getText().toString());
        dialog.findViewById(R.id.fileSaveLoad).performClick();
        assertEquals("Load: " + new File(root, "docs/a.txt").getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveGoesUpMakesAFolderAndReturnsThePath() {
        Dialog dialog = open(R.id.button_save);
        assertEquals("Save", ((Button) dialog.findViewById(R.id.fileSaveLoad)).getText().toString());
        click(dialog, "docs");
        click(dialog, "../");
        assertTrue(names(dialog).contains("docs"));

        dialog.findViewById(R.id.newFolder).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(prompt).getView()).setText("scans");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new File(root, "scans").isDirectory());
        assertTrue(names(dialog).contains("scans"));

        loadOrSave(dialog, "out.bin");
        assertEquals("Save: " + new File(root, "out.bin").getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameAndMissingFileAreRefused() {
        Dialog dialog = open(R.id.button_load);
        loadOrSave(dialog, "");
        assertEquals(activity.getString(R.string.fileNameFirstMessage),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        loadOrSave(dialog, "missing.txt");
        assertEquals(activity.getString(R.string.missingFile), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}

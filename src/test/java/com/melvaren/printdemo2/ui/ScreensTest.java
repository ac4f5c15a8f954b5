package com.melvaren.printdemo2.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.cieprintdemo2.R;
import com.melvaren.printdemo2.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.log.BarcodeType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The Commands, Barcode, Languages and Status screens, tapped through PrintMain's pager.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends PrintMainTestBase {
    private static final int ESC = 0x1B, GS = 0x1D, DLE = 0x10, DC2 = 0x12, LF = 0x0A;


    /** Ints and chars as single bytes, strings as UTF-8. */
    private static byte[] bytes(Object... parts) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts) {
            if (part instanceof String)
                out.write(((String) part).getBytes("UTF-8"));
            else
                out.write(part instanceof Character ? (Character) part : (Integer) part);
        }
        return out.toByteArray();
    }

    private TextView text(int id) {
        return (TextView) screen.findViewById(id);
    }

    @Test
    public void commandsSendTheirBytes() throws Exception {
        connect();
        screen = fragment(CommandsFragment.class).getView();
        text(R.id.etPrintCmd).setText("Hi");
        ((CompoundButton) screen.findViewById(R.id.sBold)).setChecked(true);
        tap(R.id.print, R.id.btnPrintAndScroll, R.id.lf, R.id.tab, R.id.btnTestPrint, R.id.btnBmScroll);
        assertArrayEquals(bytes(ESC, 'E', 1, ESC, '-', 0, "Hi", LF, "Hi", LF, ESC, 'd', 3,
                LF, 9, DC2, 'T', ESC, 'd', 3), sent());

        ((Spinner) screen.findViewById(R.id.spFont)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.spFontSize)).setSelection(3);
        tap(R.id.btnSetFont);
        // Robolectric's setSelection(int) calls the listener itself as well as the layout pass.
        ((Spinner) screen.findViewById(R.id.spPrintDensity)).setSelection(1, false);
        idle();
        assertArrayEquals(bytes(ESC, 'M', 1, GS, '!', 0x11, DC2, '#', 1), sent());

        tap(R.id.leftAlign, R.id.ctrAlign, R.id.rightAlign);
        assertTrue(ShadowToast.showedToast("Alignment Left") && ShadowToast.showedToast("Alignment Center")
                && ShadowToast.showedToast("Alignment Right"));
        tap(R.id.reset);
        assertArrayEquals(bytes(ESC, 'a', 0, ESC, 'a', 1, ESC, 'a', 2, ESC, '@'), sent());
        assertFalse(((CompoundButton) screen.findViewById(R.id.sBold)).isChecked());
        assertEquals("Resetting Printer", toast());
    }

    @Test
    public void barcodeAndQrPrintWithTheChosenAlignment() throws Exception {
        connect();
        screen = fragment(BarcodeFragment.class).getView();
        tap(R.id.rbCenterAlign);
        text(R.id.editText).setText("007");
        tap(R.id.barcode);
        byte[] barcode = sent();
        PrintMain.printer.printBarcode("7", BarcodeType.CODE_128, 384, 100, 1);
        assertArrayEquals(sent(), barcode);
        assertArrayEquals(bytes(ESC, 'a', 1, GS, 'v', '0'), Arrays.copyOf(barcode, 6));

        text(R.id.editText).setText("12a");
        tap(R.id.barcode);
        assertEquals("Enter Numeric Number to print barcode", toast());
        assertEquals(0, sent().length);

        tap(R.id.rbRightAlign);
        text(R.id.qreditText).setText("hello");
        tap(R.id.qrcode);
        byte[] qr = sent();
        PrintMain.printer.printQrCode("hello", 2);
        assertArrayEquals(sent(), qr);
        assertEquals(2, qr[2]);
    }

    @Test
    public void languageButtonsFillTheFieldInTheirScript() throws Exception {
        connect();
        screen = fragment(LanguagesFragment.class).getView();
        // Each button and the first code point of its Unicode block.
        int[][] blocks = {{R.id.hindi, 0x0900}, {R.id.kanada, 0x0C80}, {R.id.tamil, 0x0B80},
                {R.id.telugu, 0x0C00}, {R.id.gujarati, 0x0A80}, {R.id.malayalam, 0x0D00}};
        for (int[] block : blocks) {
            tap(block[0]);
            String sample = text(R.id.txt).getText().toString();
            assertEquals(block[1] >> 7, sample.charAt(0) >> 7);
            assertTrue(sample, sample.chars().allMatch(c -> c < 0x80 || c >> 7 == block[1] >> 7));
        }
        String malayalam = text(R.id.txt).getText().toString();
        tap(R.id.printTxt);
        assertArrayEquals(bytes(malayalam, LF), sent());
        tap(R.id.clear);
        assertEquals("", text(R.id.txt).getText().toString());
    }

    @Test
    public void statusScreenRequestsPrintsFilesAndKeepsSettings() throws Exception {
        connect();
        screen = fragment(StatusFragment.class).getView();
        tap(R.id.batteryStatus, R.id.paperStatus, R.id.plattenStatus, R.id.printHeadTemp,
                R.id.btnVersionNumber, R.id.btnFindBlackMark);
        assertArrayEquals(bytes(DC2, 'B', DLE, 4, 4, DLE, 4, 2, DC2, 'H', DC2, 'V', GS, 0x0C), sent());
        reply("Version 1.0");
        waitFor(() -> "Version 1.0".equals(activity.statusText.getText().toString()));

        tap(R.id.btnSetAutoOffTime);
        assertEquals("Enter auto off time", toast());
        text(R.id.etAutoOffTime).setText("61"); // NumberRangeFilter keeps 0 to 60
        assertEquals("", text(R.id.etAutoOffTime).getText().toString());
        text(R.id.etAutoOffTime).setText("15");
        tap(R.id.btnSetAutoOffTime);
        assertArrayEquals(bytes(ESC, '8', 15), sent());
        text(R.id.etAutoOffTime).setText("9"); // replaces "15"
        text(R.id.etAutoOffTime).getEditableText().insert(0, "1"); // "19", not "91"
        tap(R.id.btnSetAutoOffTime);
        assertArrayEquals(bytes(ESC, '8', 19), sent());
        tap(R.id.btnConnPrint);
        assertEquals("Not implemented", toast());

        // A .bin file: asks for storage permission first, then prints the chosen file's bytes.
        tap(R.id.btnPrintFile);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(R.id.btnPrintFile);
        assertEquals("Please select file before printing", toast());
        choose("empty.bin", new byte[0]);
        assertEquals("File Empty", toast());
        choose("data.bin", bytes(ESC, '@', "raw"));
        assertArrayEquals(bytes(ESC, '@', "raw"), sent());

        // Preferred printer: cleared shows " - ", picking the bonded device shows its MAC
        // and, while connected, ends the link first.
        tap(R.id.btnClearPrefPrinter);
        assertEquals(" - ", text(R.id.tvPrefPrinter).getText().toString());
        tap(R.id.btnSetPrefPrinter);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(MAC, text(R.id.tvPrefPrinter).getText().toString());
        assertEquals("Printer not connected", activity.statusText.getText().toString());

        // The paper width is stored and shown again when the screen is opened anew.
        tap(R.id.four_inch);
        assertEquals(4, ((App) activity.getApplication()).getPrinterSelection());
        activity = Robolectric.buildActivity(PrintMain.class).setup().get();
        screen = fragment(StatusFragment.class).getView();
        assertTrue(((CompoundButton) screen.findViewById(R.id.four_inch)).isChecked());
    }

    /** Writes the file, picks it in the file dialog and taps Print File. */
    private void choose(String name, byte[] content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        tap(R.id.btnSelFile);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.fileName)).setText(name);
        dialog.findViewById(R.id.fileSaveLoad).performClick();
        assertEquals(file.getAbsolutePath(), text(R.id.tvSelFile).getText().toString());
        assertFalse(dialog.isShowing());
        tap(R.id.btnPrintFile);
    }
}

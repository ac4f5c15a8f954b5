package com.melvaren.printdemo2.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.cieprintdemo2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * The Image screen through PrintMain's pager, with a 384x4 image of four grey stripes (96 dots
 * each) that the test writes: 2-inch paper keeps it as it is, so each stripe's dots are known.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageScreenTest extends PrintMainTestBase {
    private static final int[] GREYS = {40, 100, 160, 220};

    private ImageFragment fragment;

    @Before
    public void openImageScreen() {
        // AsyncTasks run inside execute().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        fragment = fragment(ImageFragment.class);
        screen = fragment.getView();
    }

    @After
    public void restoreExecutor() {
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Writes the striped image and picks it by File in the image source dialog. */
    private File chooseFile() throws Exception {
        int[] pixels = new int[384 * 4];
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = Color.rgb(GREYS[i % 384 / 96], GREYS[i % 384 / 96], GREYS[i % 384 / 96]);
        Bitmap image = Bitmap.createBitmap(pixels, 384, 4, Bitmap.Config.ARGB_8888);
        File file = new File(Environment.getExternalStorageDirectory(), "stripes.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(R.id.btnSelectImage);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(".png", ((Spinner) dialog.findViewById(R.id.fileFilter)).getItemAtPosition(2));
        ((TextView) dialog.findViewById(R.id.fileName)).setText(file.getName());
        dialog.findViewById(R.id.fileSaveLoad).performClick();
        idle();
        return file;
    }

    /** The rendered grey level in the middle of each stripe. */
    private int[] rendered() {
        int[] levels = new int[4];
        for (int i = 0; i < 4; i++)
            levels[i] = Color.red(fragment.printBitmap.getPixel(i * 96 + 48, 2));
        return levels;
    }

    /** Each copy: ESC a alignment (none when negative), then GS v 0 of 384x4, 'B' stripes black. */
    private static byte[] printed(String stripes, int alignment, int copies) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int c = 0; c < copies; c++) {
            if (alignment >= 0)
                out.write(new byte[]{0x1B, 'a', (byte) alignment}, 0, 3);
            out.write(new byte[]{0x1D, 'v', '0', 0, 48, 0, 4, 0}, 0, 8);
            for (int i = 0; i < 48 * 4; i++)
                out.write(stripes.charAt(i % 48 / 12) == 'B' ? 0xFF : 0);
        }
        return out.toByteArray();
    }

    @Test
    public void fileAndGalleryImagesShowRenderedAtThePaperWidth() throws Exception {
        File file = chooseFile();
        assertEquals(file.getAbsolutePath(), text(R.id.tvPath));
        assertEquals("384x4", text(R.id.tvSize));
        assertEquals("96", text(R.id.tvByteCount));
        assertEquals(50, ((ProgressBar) screen.findViewById(R.id.pbRender)).getProgress());
        assertSame(fragment.printBitmap,
                ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivPreview)).getDrawable()).getBitmap());
        assertArrayEquals(new int[]{0, 0, 255, 255}, rendered());

        // Gallery on 3-inch paper: the picked content Uri comes back as result 99.
        fragment(StatusFragment.class).getView().findViewById(R.id.three_inch).performClick();
        tap(R.id.btnSelectImage);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertEquals(uri.toString(), text(R.id.tvPath));
        assertEquals("576x6", text(R.id.tvSize));
        assertEquals("216", text(R.id.tvByteCount));
    }

    @Test
    public void thresholdGrayscaleAndInvertReRender() throws Exception {
        tap(R.id.cbInvert, R.id.cbInvert, R.id.btnProcess);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Select Image ", toast());

        chooseFile();
        SeekBar seekBar = (SeekBar) screen.findViewById(R.id.sbThreshold);
        seekBar.setProgress(90);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(180, fragment.threshold);
        assertArrayEquals(new int[]{0, 0, 0, 255}, rendered());

        tap(R.id.rbGrayscale);
        assertEquals(View.GONE, screen.findViewById(R.id.trThreshold).getVisibility());
        assertArrayEquals(GREYS, rendered());
        tap(R.id.cbInvert);
        assertArrayEquals(new int[]{215, 155, 95, 35}, rendered());
        tap(R.id.rbBinarize);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.trThreshold).getVisibility());
        assertArrayEquals(new int[]{255, 255, 255, 0}, rendered());
    }

    @Test
    public void printsTheRenderedImageCopiesAndTheImageAsItIs() throws Exception {
        tap(R.id.btnPrint, R.id.btnPrintCopies, R.id.btnDirectPrint);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Printer not connected", toast());
        connect();
        tap(R.id.btnPrintCopies, R.id.btnDirectPrint);
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals("Select Image ", toast());
        tap(R.id.btnPrint);
        assertEquals("No image to print", toast());

        chooseFile();
        tap(R.id.btnPrint);
        assertArrayEquals(printed("BBWW", -1, 1), sent());

        ((Spinner) screen.findViewById(R.id.spCopies)).setSelection(2);
        idle();
        tap(R.id.rbRightAlign, R.id.btnPrintCopies);
        assertArrayEquals(printed("BBWW", 2, 3), sent());

        // Direct print leaves out the render settings: the image comes out as it is, not inverted.
        tap(R.id.cbInvert, R.id.btnDirectPrint);
        assertArrayEquals(printed("BBWW", 2, 1), sent());
        tap(R.id.btnPrintCopies);
        assertArrayEquals(printed("WWBB", 2, 3), sent());
    }
}

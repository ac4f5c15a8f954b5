/*
 * Lets the user choose an image, renders it off the main thread into a paper-width bitmap in black
 * and white or grayscale, and prints it once, several times, or without rendering. Listeners
 * created in onCreateView write the settings fields, and either process() or a gallery pick
 * handled in PrintMain starts a RenderTask. RenderTask stores its result in printBitmap, which
 * PrintTask prints copies times. DirectPrintTask instead decodes and scales imageUri again and
 * prints that bitmap. Both print tasks check PrintMain.connected first and report problems through
 * toasts posted to the UI thread.
 */
package com.melvaren.printdemo2.ui;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.log.DebugLog;
import com.cieprintdemo2.R;
import com.melvaren.printdemo2.App;
import com.selneno.MessageFragment;
import com.selneno.selector.FileDialog;

import java.io.FileNotFoundException;

/**
 * Image screen: renders the chosen image at the paper width, grayscale or binarized, and prints
 * it; its listeners read and set these package-visible fields.
 */
public class ImageFragment extends MessageFragment
{
    /**
     * These are static, so every instance of this fragment shares the same values instead of
     * keeping its own.
     */
    static int viewHeight, viewWidth;
    View container;
    ImageView previewView;
    int previewHeight, previewWidth;
    TextView pathText, sizeText, byteCountText;
    ProgressBar progressBar;
    Uri imageUri;
    FileDialog fileDialog;
    /**
     * Lower case with the dot, as ExtensionFilter compares them.
     */
    String[] filterArray = {".jpg", ".jpeg", ".png", ".bmp"};
    /**
     * 0 left, 1 center, 2 right, as AlignChangeListener sets it.
     */
    int alignment = 0;
    /**
     * RenderTask compares this with each pixel's luminance, which runs from 0 to 255, and also
     * overwrites it from the task's argument.
     */
    int threshold = 128;
    /**
     * Loop count for PrintTask; a value of 0 prints nothing.
     */
    int copies = 1;
    /**
     * When true, RenderTask keeps the luminance as a gray level and skips the threshold.
     */
    boolean grayscale;
    /**
     * Inversion is applied after grayscale or binarizing, so an inverted binarized image swaps
     * black and white.
     */
    boolean invert;
    /**
     * RenderTask writes this on its background thread and PrintTask reads it. It stays null until
     * a render succeeds, and PrintTask reports that case as no image.
     */
    Bitmap printBitmap;

    /**
     * Offers the two image sources; ImageSourceDialogListener receives the chosen index, 0 for
     * Gallery and 1 for File.
     */
    final void performAction() {
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"Gallery", "File"}, new ImageSourceDialogListener(this))
                .show();
    }

    /**
     * Resets the bar to zero before each render so progress from an earlier run is not left on
     * screen.
     */
    final void prepare() {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    final void process() {
        if (imageUri == null)
            Toast.makeText(getActivity(), "Select Image ", Toast.LENGTH_SHORT).show();
        else {
            prepare();
            // A new task is created on every call because an AsyncTask cannot be executed twice.
            new RenderTask().execute(threshold);
        }
    }

    /**
     * Decodes imageUri (a content Uri or a plain path) and scales it to the paper width chosen on
     * the Status screen; null when there is no image or it cannot be read.
     */
    private Bitmap loadImage() {
        if (imageUri == null)
            return null;
        Bitmap bitmap;
        if (ContentResolver.SCHEME_CONTENT.equals(imageUri.getScheme())) {
            try {
                // decodeStream returns null for data it cannot decode; the check below turns that
                // into a null result, the same as a missing file.
                bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(imageUri));
            } catch (FileNotFoundException e) {
                return null;
            }
        } else
            bitmap = BitmapFactory.decodeFile(imageUri.getPath());
        if (bitmap == null)
            return null;
        // 2, 3 and 4 inch paper are 384, 576 and 832 dots wide; the height keeps the aspect ratio.
        int selection = ((App) getActivity().getApplication()).getPrinterSelection();
        // Any selection other than 3 or 4, including 2, gives 384.
        int width = selection == 4 ? 832 : selection == 3 ? 576 : 384;
        // Example: a 1000 by 500 image at 384 dots gives 500 * 384 / 1000 = 192. A 2000 by 1 image
        // would give 0, which Math.max raises to 1 because a bitmap needs a positive height.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    class RenderTask extends AsyncTask<Integer, Void, Void> {
        final ImageFragment fragment = ImageFragment.this;

        @Override
        protected Void doInBackground(Integer... params) {
            // The argument is written back into the field, so the value used here is also the one
            // kept for later renders.
            threshold = params[0];
            Bitmap bitmap = loadImage();
            if (bitmap == null)
                return null;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                // Luminance 0.299 R + 0.587 G + 0.114 B; binarize turns it black below the threshold.
                int level = (299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000;
                if (!grayscale)
                    level = level < threshold ? 0 : 255;
                if (invert)
                    level = 255 - level;
                // Color.rgb writes full opacity, so the source alpha plays no part in the output.
                pixels[i] = Color.rgb(level, level, level);
            }
            // A newly created ARGB_8888 bitmap is mutable, which setPixels requires.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // The bitmap is stored before the UI updates are posted, so it is ready by the time
            // the preview appears.
            printBitmap = bitmap;
            // Views may only be touched on the main thread, so both updates are posted there from
            // the background thread.
            getActivity().runOnUiThread(new ProgressUpdater(this));
            getActivity().runOnUiThread(new PreviewUpdater(this, width, height, bitmap));
            return null;
        }
    }

    class PrintTask extends AsyncTask<Void, Void, Void> {
        final ImageFragment fragment = ImageFragment.this;

        @Override
        protected Void doInBackground(Void... params) {
            // The connection is checked before the bitmap, so a disconnected printer is reported
            // even when no image has been rendered.
            if (!PrintMain.connected)
                getActivity().runOnUiThread(new ToastRunnable(fragment, "Printer not connected"));
            else if (printBitmap == null)
                getActivity().runOnUiThread(new ToastRunnable(fragment, "Select Image "));
            else
                for (int i = 0; i < copies; i++)
                    PrintMain.printer.print(printBitmap, alignment);
            return null;
        }
    }

    /**
     * Prints the chosen image scaled to the paper width only, without the render settings.
     */
    class DirectPrintTask extends AsyncTask<Void, Void, Void> {
        final ImageFragment fragment = ImageFragment.this;

        @Override
        protected Void doInBackground(Void... params) {
            Bitmap bitmap;
            // loadImage runs again on every tap, so this path decodes the file each time and never
            // reads printBitmap.
            if (!PrintMain.connected)
                getActivity().runOnUiThread(new ToastRunnable(fragment, "Printer not connected"));
            else if ((bitmap = loadImage()) == null)
                getActivity().runOnUiThread(new ToastRunnable(fragment, "Select Image "));
            else
                PrintMain.printer.print(bitmap, alignment);
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        DebugLog.log();
        View view = inflater.inflate(R.layout.image, parent, false);

        container = view;
        // Pre-draw listeners fire after layout, when the real sizes of the views are known.
        container.getViewTreeObserver().addOnPreDrawListener(new ViewSizeListener(this));
        previewView = view.findViewById(R.id.ivPreview);
        previewView.getViewTreeObserver().addOnPreDrawListener(new PreviewSizeListener(this));
        pathText = view.findViewById(R.id.tvPath);
        sizeText = view.findViewById(R.id.tvSize);
        byteCountText = view.findViewById(R.id.tvByteCount);
        progressBar = view.findViewById(R.id.pbRender);

        view.findViewById(R.id.btnSelectImage).setOnClickListener(new ActionClickListener(this));
        view.findViewById(R.id.btnProcess).setOnClickListener(new ProcessClickListener(this));
        view.findViewById(R.id.btnPrint).setOnClickListener(new PrintButtonListener(this));
        view.findViewById(R.id.btnPrintCopies).setOnClickListener(new PrintCopiesButtonListener(this));
        view.findViewById(R.id.btnDirectPrint).setOnClickListener(new DirectPrintListener(this));

        ((RadioGroup) view.findViewById(R.id.rgImgAlign)).setOnCheckedChangeListener(new AlignChangeListener(this));
        TableRow thresholdRow = view.findViewById(R.id.trThreshold);
        ((RadioGroup) view.findViewById(R.id.rgMode)).setOnCheckedChangeListener(new BinarizeModeListener(this, thresholdRow));
        // The bar runs 0 to 127 and the listener doubles it; it starts at 64, the threshold of 128.
        ((SeekBar) view.findViewById(R.id.sbThreshold)).setOnSeekBarChangeListener(new ThresholdSeekListener(this));
        ((CheckBox) view.findViewById(R.id.cbInvert)).setOnCheckedChangeListener(new InvertToggleListener(this));

        // CopiesSpinnerListener turns the selected position into copies; the five entries allow at
        // most five copies.
        Spinner copiesSpinner = view.findViewById(R.id.spCopies);
        // Position 0 is one copy, as CopiesSpinnerListener counts them.
        ArrayAdapter<String> copiesAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, new String[]{"1", "2", "3", "4", "5"});
        copiesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        copiesSpinner.setAdapter(copiesAdapter);
        copiesSpinner.setOnItemSelectedListener(new CopiesSpinnerListener(this));
        return view;
    }
}

/*
 * Drives the printer status screen. On create it wires the status, file, preferred-printer and
 * auto-off buttons to listeners built with this fragment. It also syncs the paper-width radio
 * buttons and the preferred-printer text from the App object, and the same sync runs again on
 * every resume. File printing uses showFileSelector, whose dialog reports to selectorListener, and
 * printSelectedFile, which reads the whole file at selectedFilePath and sends its bytes to the
 * shared printer.
 */
package com.melvaren.printdemo2.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.melvaren.printdemo2.App;
import com.cieprintdemo2.R;
import com.selneno.MessageFragment;
import com.selneno.selector.FileDialog;
import com.selneno.selector.FileMode;
import com.selneno.selector.FileSelectionListener;
import com.selneno.widgets.ExtendedEditText;
import com.selneno.widgets.NumberRangeFilter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class StatusFragment extends MessageFragment
{
    /**
     * Passed to FileDialog as the extension list in showFileSelector.
     */
    private final String[] fileExtensions = {".bin"};

    /**
     * Set at the start of onCreateView; selectPaperWidth and refreshPrinterName read it, so
     * neither may run before that.
     */
    App app;
    FileDialog fileSelector;
    /**
     * Package-private and null until set from outside this class; printSelectedFile treats null or
     * a short path as nothing selected.
     */
    String selectedFilePath;
    TextView selectedFileText;
    private RadioButton twoInchButton;
    private RadioButton threeInchButton;
    private RadioButton fourInchButton;
    private TextView prefPrinterText;

    /**
     * One instance is shared by all three width radio buttons; it is built during field
     * initialisation, before onCreateView.
     */
    public View.OnClickListener radioClickListener = new PrinterWidthClickListener(this);

    FileSelectionListener selectorListener = new FileSelectedListener(this);

    final void showNotImplemented() {
        Toast.makeText(getActivity(), "Not implemented", Toast.LENGTH_SHORT).show();
    }

    final void printSelectedFile() {
        // Paths of four characters or fewer are rejected, so "a.bin" passes but ".bin" alone does
        // not.
        if(selectedFilePath != null && selectedFilePath.length() > 4) {
            File f = new File(selectedFilePath);
            // File.length() gives 0 for a missing file, so size is 0 and the stream constructor
            // below throws FileNotFoundException. That reaches the first toast rather than "File
            // Empty".
            int size = (int)f.length();
            byte[] bytes = new byte[size];
            try {
                BufferedInputStream buf = new BufferedInputStream(new FileInputStream(f));
                buf.read(bytes, 0, bytes.length);
                buf.close();
            } catch (FileNotFoundException e) {
                Toast.makeText(getActivity(), "File Not Found", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            } catch (IOException e) {
                Toast.makeText(getActivity(), "File read error", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }

            // A failed read returns above, so an unread buffer is never sent.
            if(size > 0)
                PrintMain.printer.printBytes(bytes);
            else {
                Toast.makeText(getActivity(), "File Empty", Toast.LENGTH_SHORT).show();
            }

        }
        else {
            Toast.makeText(getActivity(), "Please select file before printing", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the radio button for the width number stored in App, then reports the screen mode to
     * the inherited listener. It runs on create and on each resume, so later changes to that
     * number show up.
     */
    private void selectPaperWidth() {
        RadioButton button;
        // 3 and 4 select the wider papers, anything else falls back to two inch
        switch (app.getPrinterSelection()) {
            case 3:
                button = threeInchButton; break;
            case 4:
                button = fourInchButton; break;
            default:
                button = twoInchButton; break;
        }
        button.setChecked(true);

        listener.setScreenMode(399);
    }

    /**
     * A new dialog is built on each call and replaces the previous one in fileSelector; the choice
     * comes back through selectorListener.
     */
    final void showFileSelector() {

        fileSelector = new FileDialog(getActivity(), FileMode.LOAD, selectorListener, fileExtensions);
        fileSelector.show();

    }

    /**
     * prefPrinterText is assigned in onCreateView, so this must not be called before the view
     * exists.
     */
    public void refreshPrinterName () {
        prefPrinterText.setText ( app.getPrinterMac());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.printer_status, container, false);

        app = (App)getActivity().getApplication();

        twoInchButton = view.findViewById(R.id.two_inch);
        twoInchButton.setOnClickListener(radioClickListener);
        threeInchButton = view.findViewById(R.id.three_inch);
        threeInchButton.setOnClickListener(radioClickListener);
        fourInchButton = view.findViewById(R.id.four_inch);
        fourInchButton.setOnClickListener(radioClickListener);

        // Runs only after all three radio buttons are found, because it checks one of them.
        selectPaperWidth();

        Button plattenStatusButton = view.findViewById(R.id.plattenStatus);
        Button printHeadTempButton = view.findViewById(R.id.printHeadTemp);
        Button paperStatusButton = view.findViewById(R.id.paperStatus);
        Button batteryStatusButton = view.findViewById(R.id.batteryStatus);
        Button versionNumberButton = view.findViewById(R.id.btnVersionNumber);
        Button selectFileButton = view.findViewById(R.id.btnSelFile);
        Button printFileButton = view.findViewById(R.id.btnPrintFile);
        Button connectPrintButton = view.findViewById(R.id.btnConnPrint);
        Button findBlackMarkButton = view.findViewById(R.id.btnFindBlackMark);
        selectedFileText = view.findViewById(R.id.tvSelFile);

        batteryStatusButton.setOnClickListener(new BatteryStatusClickListener(this));
        paperStatusButton.setOnClickListener(new PaperStatusClickListener(this));
        plattenStatusButton.setOnClickListener(new PlattenStatusClickListener(this));
        printHeadTempButton.setOnClickListener(new PrintHeadTempClickListener(this));
        versionNumberButton.setOnClickListener(new VersionNumberClickListener(this));
        findBlackMarkButton.setOnClickListener(new BlackMarkClickListener(this));
        printFileButton.setOnClickListener(new PrintFileClickListener(this));
        selectFileButton.setOnClickListener(new SelectFileClickListener(this));
        connectPrintButton.setOnClickListener(new ConnectPrintClickListener(this));

        view.findViewById(R.id.btnClearPrefPrinter).setOnClickListener(new ClearPrefPrinterClickListener(this));
        view.findViewById(R.id.btnSetPrefPrinter).setOnClickListener(new SetPrefPrinterClickListener(this));
        prefPrinterText = view.findViewById(R.id.tvPrefPrinter);

        ExtendedEditText autoOffInput = view.findViewById(R.id.etAutoOffTime);
        // Input is limited with a NumberRangeFilter built with bounds 0 and 60. The field is not
        // kept, so its listener receives it directly.
        InputFilter rangeFilter = new NumberRangeFilter(0, 60);
        autoOffInput.setFilters(new InputFilter[]{rangeFilter});
        view.findViewById(R.id.btnSetAutoOffTime).setOnClickListener(new AutoSwitchOffClickListener(this, autoOffInput));
        refreshPrinterName();

        return view;
    }

    @Override
    public void onResume() {
        // Re-syncs width and printer name before the base resume runs, picking up any change to
        // the App values since the view was created.
        selectPaperWidth();
        refreshPrinterName();
        super.onResume();
    }
}

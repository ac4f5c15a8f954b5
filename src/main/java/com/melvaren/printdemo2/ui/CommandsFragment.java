/*
 * Builds the printer command screen: it inflates the layout, keeps the soft keyboard hidden, fills
 * the font, font size and density spinners, and gives each wired button a listener constructed
 * with this fragment. The switches, command input and font spinners are package-private so those
 * listeners can reach them through the fragment. The density spinner is private and is handled
 * only through its selection listener.
 */
package com.melvaren.printdemo2.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import app.log.DebugLog;
import com.cieprintdemo2.R;
import com.selneno.MessageFragment;

import java.util.ArrayList;
import java.util.List;

public class CommandsFragment extends MessageFragment
{
    Switch boldSwitch;
    Switch underlineSwitch;
    EditText commandInput;
    Spinner fontSpinner;
    Spinner fontSizeSpinner;
    private Spinner densitySpinner;

    /**
     * ICE_CREAM_SANDWICH is API 14, the level that added Switch; TargetApi silences lint for such
     * calls on builds with a lower minimum SDK.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.log();
        /* Inflate the layout for this fragment */
        View view = inflater.inflate(R.layout.commands, container, false);
        // Keeps the keyboard hidden when the window takes focus, even though the screen holds the
        // command EditText.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        boldSwitch = view.findViewById(R.id.sBold);
        underlineSwitch = view.findViewById(R.id.sUnderline);
        Button testPr = view.findViewById(R.id.btnTestPrint);
        Button setFontButton = view.findViewById(R.id.btnSetFont);
        Button left = view.findViewById(R.id.leftAlign);
        Button center = view.findViewById(R.id.ctrAlign);
        Button right = view.findViewById(R.id.rightAlign);
        Button reset = view.findViewById(R.id.reset);
        Button print = view.findViewById(R.id.print);
        Button lfButton = view.findViewById(R.id.lf);
        Button rlfButton = view.findViewById(R.id.rlf);
        commandInput = view.findViewById(R.id.etPrintCmd);
        Button tab = view.findViewById(R.id.tab);

        // Starts both off, the same state ResetClickListener restores after a reset.
        boldSwitch.setChecked(false);
        underlineSwitch.setChecked(false);

        fontSpinner = view.findViewById(R.id.spFont);
        // Adapter positions follow insertion order: FONT A is 0 and FONT B is 1.
        List<String> fontList = new ArrayList<String>();
        fontList.add("FONT A");
        fontList.add("FONT B");
        ArrayAdapter<String> fontAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, fontList);

        fontAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        fontSpinner.setAdapter(fontAdapter);

        fontSizeSpinner = view.findViewById(R.id.spFontSize);
        // Positions run 0 Normal, 1 Double Width, 2 Double Height, 3 Double Width & Height.
        List<String> fontSizeList = new ArrayList<String>();
        fontSizeList.add("Normal");
        fontSizeList.add("Double Width");
        fontSizeList.add("Double Height");
        fontSizeList.add("Double Width & Height");

        ArrayAdapter<String> fontSizeAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, fontSizeList);
        // Uses the same item and drop-down layouts as the font spinner, so both lists look alike.
        fontSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontSizeSpinner.setAdapter(fontSizeAdapter);

        densitySpinner = view.findViewById(R.id.spPrintDensity);
        // Positions run 0 Normal, 1 Pale, 2 Strong.
        List<String> densityList = new ArrayList<String>();
        densityList.add("Normal");
        densityList.add("Pale");
        densityList.add("Strong");
        ArrayAdapter<String> densityAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, densityList);
        densityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        densitySpinner.setAdapter(densityAdapter);
        // Selects Normal without animation, and does so before PrintDensitySelectedListener is
        // attached.
        densitySpinner.setSelection(0, false);
        densitySpinner.setOnItemSelectedListener(new PrintDensitySelectedListener(this));

        setFontButton.setOnClickListener(new PrintFontClickListener(this));
        tab.setOnClickListener(new TabClickListener(this));
        testPr.setOnClickListener(new TestPrintClickListener(this));
        print.setOnClickListener(new SendTextClickListener(this));
        reset.setOnClickListener(new ResetClickListener(this));
        // The alignment listeners use this fragment only for its activity when showing their
        // confirmation toast.
        left.setOnClickListener(new AlignLeftClickListener(this));
        center.setOnClickListener(new AlignCenterClickListener(this));
        right.setOnClickListener(new AlignRightClickListener(this));

        lfButton.setOnClickListener(new LineFeedClickListener(this));

        // The print-and-scroll button is wired without keeping a local, since nothing else here
        // needs it.
        view.findViewById(R.id.btnPrintAndScroll).setOnClickListener(new PrintAndScrollClickListener(this));

        // Held as a plain View because only setOnClickListener is called on it.
        View buttonFF = view.findViewById(R.id.btnBmScroll);
        buttonFF.setOnClickListener(new FeedLinesClickListener(this));
        return view;
    }
}

/*
 * Builds the multi-language print screen. It inflates the layout, keeps the text field in
 * inputText, and hands this fragment to each button's listener, so they all write to or read from
 * that one field. The script buttons fill the field with sample text, the print button sends its
 * contents to the printer, and clear empties it.
 */
package com.melvaren.printdemo2.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.cieprintdemo2.R;
import com.selneno.MessageFragment;

import app.log.DebugLog;

public class LanguagesFragment extends MessageFragment {

    /**
     * Set in onCreateView and shared by every listener created there; it is null until the view
     * has been inflated.
     */
    EditText inputText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        DebugLog.trace();
        View view = inflater.inflate(R.layout.languages, container,false);

        inputText = view.findViewById(R.id.txt);
        Button hindi = view.findViewById(R.id.hindi);
        hindi.setOnClickListener(new HindiClickListener(this));

        Button kanada = view.findViewById(R.id.kanada);
        kanada.setOnClickListener(new KannadaClickListener(this));

        Button tamil = view.findViewById(R.id.tamil);
        tamil.setOnClickListener(new TamilClickListener(this));

        Button telugu = view.findViewById(R.id.telugu);
        telugu.setOnClickListener(new TeluguClickListener(this));

        Button gujarati = view.findViewById(R.id.gujarati);
        gujarati.setOnClickListener(new GujaratiClickListener(this));

        Button malayalam = view.findViewById(R.id.malayalam);
        malayalam.setOnClickListener(new MalayalamClickListener(this));

        Button printTxt = view.findViewById(R.id.printTxt);
        printTxt.setOnClickListener(new PrintTextClickListener(this));

        Button clear = view.findViewById(R.id.clear);
        clear.setOnClickListener(new ClearTextClickListener(this));
        // listener is assigned in MessageFragment.onAttach, which runs before onCreateView, so it
        // is already set here.
        listener.setScreenMode(399);
        return view;
    }

}

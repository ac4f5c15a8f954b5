package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Puts a short Gujarati sample sentence into the input field, replacing whatever was typed.
 */
class GujaratiClickListener implements View.OnClickListener {

    final LanguagesFragment fragment;

    GujaratiClickListener(LanguagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // "The computer works with numbers." as Unicode escapes, so the text does not
        // depend on the source file's encoding.
        fragment.inputText.setText("\u0a95\u0aae\u0acd\u0aaa\u0acd\u0aaf\u0ac1\u0a9f\u0ab0 \u0ab8\u0a82\u0a96\u0acd\u0aaf\u0abe\u0a93 \u0ab8\u0abe\u0aa5\u0ac7 \u0a95\u0abe\u0aae \u0a95\u0ab0\u0ac7 \u0a9b\u0ac7.");
    }
}

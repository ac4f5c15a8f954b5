package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Puts a short Kannada sample sentence into the input field, replacing whatever was typed.
 */
class KannadaClickListener implements View.OnClickListener {

    final LanguagesFragment fragment;

    KannadaClickListener(LanguagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // "Computers deal with numbers." as Unicode escapes, so the text does not
        // depend on the source file's encoding.
        fragment.inputText.setText("\u0c95\u0c82\u0caa\u0ccd\u0caf\u0cc2\u0c9f\u0cb0\u0cc1\u0c97\u0cb3\u0cc1 \u0cb8\u0c82\u0c96\u0ccd\u0caf\u0cc6\u0c97\u0cb3\u0cca\u0c82\u0ca6\u0cbf\u0c97\u0cc6 \u0cb5\u0ccd\u0caf\u0cb5\u0cb9\u0cb0\u0cbf\u0cb8\u0cc1\u0ca4\u0ccd\u0ca4\u0cb5\u0cc6.");
    }
}

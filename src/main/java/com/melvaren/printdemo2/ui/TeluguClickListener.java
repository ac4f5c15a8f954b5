package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Puts a short Telugu sample sentence into the input field, replacing whatever was typed.
 */
class TeluguClickListener implements View.OnClickListener {

    final LanguagesFragment fragment;

    TeluguClickListener(LanguagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // "Computers work with numbers." as Unicode escapes, so the text does not
        // depend on the source file's encoding.
        fragment.inputText.setText("\u0c15\u0c02\u0c2a\u0c4d\u0c2f\u0c42\u0c1f\u0c30\u0c4d\u0c32\u0c41 \u0c38\u0c02\u0c16\u0c4d\u0c2f\u0c32\u0c24\u0c4b \u0c2a\u0c28\u0c3f \u0c1a\u0c47\u0c38\u0c4d\u0c24\u0c3e\u0c2f\u0c3f.");
    }
}

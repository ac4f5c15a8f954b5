package com.melvaren.printdemo2.ui;

import android.view.View;

/**
 * Puts a short Tamil sample sentence into the input field, replacing whatever was typed.
 */
class TamilClickListener implements View.OnClickListener {

    final LanguagesFragment fragment;

    TamilClickListener(LanguagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // "Computers handle numbers." as Unicode escapes, so the text does not
        // depend on the source file's encoding.
        fragment.inputText.setText("\u0b95\u0ba3\u0bbf\u0ba9\u0bbf\u0b95\u0bb3\u0bcd \u0b8e\u0ba3\u0bcd\u0b95\u0bb3\u0bc8\u0b95\u0bcd \u0b95\u0bc8\u0baf\u0bbe\u0bb3\u0bcd\u0b95\u0bbf\u0ba9\u0bcd\u0bb1\u0ba9.");
    }
}

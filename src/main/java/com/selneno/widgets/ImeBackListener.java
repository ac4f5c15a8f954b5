package com.selneno.widgets;

/**
 * A callback that notifies clients when the "back" button has been pressed on a
 * software keyboard.
 */
public interface ImeBackListener
{
    /**
     * Called when the user presses the "back" button
     * @param view the view associated with this listener
     * @param text the text shown in the edit view
     * 
     */
    void onImeBack( ExtendedEditText view, String text );
}

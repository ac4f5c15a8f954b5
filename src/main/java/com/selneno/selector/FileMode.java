/*
 * Chooses the dialog variant: SAVE shows the new-folder button and the save text, while LOAD hides
 * that button.
 */
package com.selneno.selector;

public enum FileMode {

    SAVE, LOAD;

}

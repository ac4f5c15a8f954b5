/*
 * Lets a fragment ask its host activity to switch screen mode, with or without a message.
 */
package com.selneno;

public interface FragmentMessageListener {

    void setScreenMode(int mode);

    void setScreenModeWithMessage(int mode, String message);
}

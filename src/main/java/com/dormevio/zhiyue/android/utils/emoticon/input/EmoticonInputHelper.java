package com.dormevio.zhiyue.android.utils.emoticon.input;

/**
 * Keyboard state for the screens with the emoticon input.
 */
public class EmoticonInputHelper {

    /** The soft keyboard opened or closed; keyboardHeight is 0 when it is closed. */
    public interface EmoticonInputCallback {
        void onKeyboardVisibilityChanged(boolean open, int keyboardHeight, int windowBottom);
    }
}

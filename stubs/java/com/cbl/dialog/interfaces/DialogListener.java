/* Stand-in for the maker's base library com.cbl (not served by any registry): callbacks of a StyledDialog. */
package com.cbl.dialog.interfaces;

public abstract class DialogListener {

    /**
     * The first (positive) button was pressed; onGetInput has already run for input dialogs.
     */
    public abstract void onFirst();

    /**
     * The second (negative) button was pressed.
     */
    public abstract void onSecond();

    /**
     * The dialog was cancelled (back key or outside touch).
     */
    public void onCancel() {
    }

    /**
     * The texts of an input dialog, passed when the first button is pressed.
     */
    public void onGetInput(CharSequence input1, CharSequence input2) {
    }
}

/*
 * Callbacks for a dialog's positive, negative and neutral buttons.
 */
package com.dranovo.englishvietnamesedictionary.utility.dialog;

public interface OnDialogUtilClickListener {
    void onPositiveButtonClicked();

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}

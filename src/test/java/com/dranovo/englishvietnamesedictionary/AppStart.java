/*
 * Launches the main screen under Robolectric and prints every non-empty text that is shown. It
 * does this for the main window and for each dialog still open. The test asserts nothing; its
 * output is read by eye.
 */
package com.dranovo.englishvietnamesedictionary;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app (MainScreen from the launcher intent) under Robolectric and prints the texts it
 * shows. Run with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {
    @Test
    public void startMainScreen() {
        View root = MainScreenTest.launch().get().getWindow().getDecorView();
        System.out.println("== MainScreen shows:");
        print(root);
        // ShadowDialog keeps every dialog shown so far, dismissed ones included, so isShowing
        // filters those out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== Dialog:");
                print(dialog.getWindow().getDecorView());
            }
        }
    }

    /**
     * Depth-first walk. isShown is false when the view or any ancestor is not visible, so a hidden
     * view prunes its whole subtree.
     */
    private static void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}

/*
 * Switches the shown fragment, named by tag or given directly, optionally onto the back stack.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import androidx.fragment.app.Fragment;

public interface ISwitchFragment {
    void switchFragment(String tag, boolean addToBackStack);

    void switchFragment(Fragment targetFragment, boolean addToBackStack);
}

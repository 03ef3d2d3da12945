/*
 * An empty Fragment subclass with no members of its own.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.more_app;

import androidx.fragment.app.Fragment;

public class MoreAppFragment extends Fragment {
}

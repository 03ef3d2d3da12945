/*
 * An empty Fragment subclass with no fields, methods or views.
 */
package com.dranovo.englishvietnamesedictionary.myfragment;

import androidx.fragment.app.Fragment;

public class WatchingWebsiteFragment extends Fragment {
}

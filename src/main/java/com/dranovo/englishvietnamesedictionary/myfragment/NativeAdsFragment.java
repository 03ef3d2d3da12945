/*
 * A Fragment subclass with no members, views or behaviour of its own.
 */
package com.dranovo.englishvietnamesedictionary.myfragment;

import androidx.fragment.app.Fragment;

public class NativeAdsFragment extends Fragment {
}

/*
 * An empty Fragment subclass that adds no views or behaviour.
 */
package com.dranovo.englishvietnamesedictionary;

import androidx.fragment.app.Fragment;

public class DashboardFragment extends Fragment {
}

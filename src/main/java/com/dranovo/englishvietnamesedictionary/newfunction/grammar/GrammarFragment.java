/*
 * Declares an empty Fragment subclass with no view or behaviour of its own.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.grammar;

import androidx.fragment.app.Fragment;

public class GrammarFragment extends Fragment {
}

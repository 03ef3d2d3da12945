/*
 * An empty Fragment subclass with no members of its own.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.news_rss.vietnam;

import androidx.fragment.app.Fragment;

public class HeadlinesFragmentBase extends Fragment {
}

package com.dranovo.englishvietnamesedictionary.newfunction.english_hub;

import androidx.fragment.app.Fragment;

public class EnglishHubFragment extends Fragment {
}

package com.dranovo.englishvietnamesedictionary.utility;

import java.util.HashMap;
import java.util.Map;

public class MyConstant {
    /**
     * "Name-code" of each language whose English-to-X word file ships in assets, to that file.
     */
    public static final Map<String, String> ENGLISH_TO_X_DICT = new HashMap<String, String>();

    static {
        ENGLISH_TO_X_DICT.put("Vietnamese-vi", "dict/en_vi.txt");
    }
}

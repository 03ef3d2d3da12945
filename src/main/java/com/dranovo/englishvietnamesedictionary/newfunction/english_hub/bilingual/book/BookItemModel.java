/*
 * Holds a book's name and URL, read through getters. It is Serializable, so it can be put in an
 * Intent extra or a Bundle.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.book;

import java.io.Serializable;

public class BookItemModel implements Serializable {
    String name, url;

    public BookItemModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}

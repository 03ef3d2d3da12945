/*
 * Holds one bilingual hub entry: a type, a name, a description and the drawable resource id of its
 * image, all set by the constructor.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.biling_news;

public class BilingHubModel {
    public String type, name, des;
    public int imageDrawable;

    public BilingHubModel(String type, String name, String des, int imageDrawable) {
        this.type = type;
        this.name = name;
        this.des = des;
        this.imageDrawable = imageDrawable;
    }
}

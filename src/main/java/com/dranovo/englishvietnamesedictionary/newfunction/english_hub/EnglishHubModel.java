package com.dranovo.englishvietnamesedictionary.newfunction.english_hub;

/**
 * One English hub entry. sku is "" for free entries; isPurchased tells whether it is unlocked.
 */
public class EnglishHubModel {
    public String sku, title, des, detail;
    public boolean isPurchased;
    public int icon;

    public EnglishHubModel(String sku, boolean isPurchased, String title, int icon, String des, String detail) {
        this.sku = sku;
        this.isPurchased = isPurchased;
        this.title = title;
        this.icon = icon;
        this.des = des;
        this.detail = detail;
    }
}

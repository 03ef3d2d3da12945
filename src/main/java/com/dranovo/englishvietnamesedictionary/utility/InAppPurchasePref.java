/*
 * Reads purchase flags from the private in_app_purchase preferences file; every flag reads false
 * until something stores it, so isShowAd is true by default.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the recorded purchases. Only a confirmed purchase is ever recorded here.
 */
public class InAppPurchasePref {
    private static final String KEY_PRO_PURCHASED = "KEY_PRO_PURCHASED";
    SharedPreferences sharedPreferences;

    public InAppPurchasePref(Context context) {
        sharedPreferences = context.getSharedPreferences("in_app_purchase", Context.MODE_PRIVATE);
    }

    public boolean getProPurchased() {
        return sharedPreferences.getBoolean(KEY_PRO_PURCHASED, false);
    }

    /**
     * The sku itself is the key, so a product counts as purchased only if true is stored under its
     * exact id.
     */
    public boolean getPurchasedStatus(String sku) {
        return sharedPreferences.getBoolean(sku, false);
    }

    public static boolean isShowAd(Context context) {
        return !new InAppPurchasePref(context).getProPurchased();
    }
}

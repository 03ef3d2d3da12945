// Stand-in for Google Play Billing (not served): a store that sells nothing. Its own small API;
// every purchase is answered, asynchronously on the main thread, "not purchased".
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

public class BillingClient {

    public interface PurchaseListener {
        void onPurchaseResult(String sku, boolean purchased, String message);
    }

    public void launchPurchaseFlow(final String sku, final PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseResult(sku, false, "The store is not available: " + sku + " was not purchased.");
            }
        });
    }
}

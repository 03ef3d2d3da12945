/*
 * Shows the PRO offer and the stored purchase state, and starts the store's purchase flow for the
 * SKU that EnglishHubUtility.get_SKU_PRO returns. The state line is read once from
 * InAppPurchasePref when the screen is built. After a purchase attempt it is replaced by the
 * store's message, with " PRO stays locked." added when the result is not a purchase.
 */
package com.dranovo.englishvietnamesedictionary.inapp_purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.EnglishHubUtility;
import com.dranovo.englishvietnamesedictionary.utility.InAppPurchasePref;

/**
 * The PRO offer. Buy asks the store; only the store's answer is shown, nothing is unlocked here.
 */
public class PROVersionActivity extends AppCompatActivity {
    TextView tv_pro_offer, tv_purchase_status;
    Button btn_buy_pro;
    BillingClient billingClient;
    String skuPro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_version);
        setTitle("PRO version");
        billingClient = new BillingClient();
        // Read once here; the offer text and every purchase request use this value.
        skuPro = EnglishHubUtility.get_SKU_PRO(this);
        initUI();
    }

    public void initUI() {
        tv_pro_offer = findViewById(R.id.tv_pro_offer);
        tv_purchase_status = findViewById(R.id.tv_purchase_status);
        btn_buy_pro = findViewById(R.id.btn_buy_pro);

        tv_pro_offer.setText("PRO version (" + skuPro + "): all learning contents (" + EnglishHubUtility.AFFIX_ROOTS
                + ", " + EnglishHubUtility.SENTENCE_STRUCTURE + ") and no ads.");
        // Reflects only the stored flag, which this screen never writes.
        tv_purchase_status.setText(new InAppPurchasePref(this).getProPurchased() ? "You are a PRO user." : "You are using the free version.");
        btn_buy_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingClient.launchPurchaseFlow(skuPro, new BillingClient.PurchaseListener() {
                    @Override
                    public void onPurchaseResult(String sku, boolean purchased, String message) {
                        // purchased only chooses the wording; the message itself comes from the
                        // billing callback.
                        tv_purchase_status.setText(purchased ? message : message + " PRO stays locked.");
                    }
                });
            }
        });
    }
}

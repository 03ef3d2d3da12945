/*
 * Checks that options menu, header view and drawer each start PROVersionActivity, using the
 * helpers of MainScreenMenusTest. It then checks the offer and status texts and what a buy tap
 * does when the store gives no purchase. After that tap the status reports the failure, and both
 * the stored purchase preference and `MyApplication.isProUser` must stay false.
 */
package com.dranovo.englishvietnamesedictionary.inapp_purchase;

import com.dranovo.englishvietnamesedictionary.AppTestBase;
import static com.dranovo.englishvietnamesedictionary.MainScreen.MainScreenMenusTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dranovo.englishvietnamesedictionary.MainScreen.*;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.InAppPurchasePref;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PROVersionActivityTest extends AppTestBase {

    @Test
    public void upgradeFromMenuHeaderAndDrawerShowsTheOfferAndBuyIsAnsweredUnpaid() {
        MainScreen activity = MainScreenTest.launch().get();
        open(PROVersionActivity.class, homeMenu(activity, R.id.action_pro_version));
        open(PROVersionActivity.class, click(activity, R.id.rl_upgrade_pro));
        PROVersionActivity pro = open(PROVersionActivity.class, drawerItem(activity, R.id.nav_pro_version));
        assertTrue(((TextView) pro.findViewById(R.id.tv_pro_offer)).getText().toString().startsWith("PRO version (ddict_en_ha_pro): all learning contents"));
        TextView status = pro.findViewById(R.id.tv_purchase_status);
        assertEquals("You are using the free version.", status.getText().toString());

        pro.findViewById(R.id.btn_buy_pro).performClick();
        // Idling lets the purchase flow's posted result update the status text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The store is not available: ddict_en_ha_pro was not purchased. PRO stays locked.", status.getText().toString());
        // The stored preference and the app-wide flag are checked separately; either one alone
        // could unlock PRO.
        assertFalse(new InAppPurchasePref(pro).getProPurchased());
        assertFalse(MyApplication.isProUser());
    }
}

// Stand-in for Google Mobile Ads (not served): an ad network that never fills.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}

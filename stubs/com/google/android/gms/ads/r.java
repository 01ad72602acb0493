/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads;

/** Told when the user earns a rewarded ad's reward. */
public interface r {
    void a(com.google.android.gms.ads.j.a_2 rewardItem);
}

/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads.j;

import com.google.android.gms.ads.m;

/** Told when a rewarded ad loads or fails to load. */
public interface c {
    void a(b rewardedAd);

    void a(m loadAdError);
}

/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads.f;

import com.google.android.gms.ads.m;

/** Told when an interstitial ad loads or fails to load. */
public interface b {
    void a(a_2 interstitialAd);

    void a(m loadAdError);
}

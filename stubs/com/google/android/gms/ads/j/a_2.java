/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads.j;

/** A rewarded ad's reward. */
public class a_2 {
}

/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads.e;

/** The service's initialization status. */
public class b {
}

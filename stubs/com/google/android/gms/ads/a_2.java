/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads;

/** An ad that failed to show. */
public class a_2 {
}

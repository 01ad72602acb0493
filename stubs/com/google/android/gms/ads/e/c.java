/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads.e;

/** Told when the service is initialized. */
public interface c {
    void a(b initializationStatus);
}

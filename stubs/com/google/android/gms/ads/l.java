/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads;

/** Told of a full-screen ad: a() dismissed, a(error) failed to show, b() shown. */
public interface l {
    void a();

    void a(a_2 adError);

    void b();
}

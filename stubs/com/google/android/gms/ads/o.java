/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.e.b;
import com.google.android.gms.ads.e.c;

/** Initializes the ad service. */
public class o {
    public static void a(Context context, c listener) {
        listener.a(new b());
    }
}

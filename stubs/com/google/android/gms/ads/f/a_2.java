/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads.f;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;

/** An interstitial ad. */
public class a_2 {
    private l callback;
    private boolean shown = false;

    /** Loads an ad for the unit id; the answer comes later on the main thread, as from the network. */
    public static void a(Context context, String unitId, f_2 request, b loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.trim().isEmpty()) {
                loadCallback.a(new m());
            } else {
                loadCallback.a(new a_2());
            }
        });
    }

    public void a(l fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** Shows the ad until the user closes it; an ad is shown once only. */
    public void a(Activity activity) {
        if (shown) {
            callback.a(new com.google.android.gms.ads.a_2());
            return;
        }
        shown = true;
        callback.b();
        callback.a();
    }
}

/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads.j;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.r;

/** A rewarded ad. */
public class b {
    /** Whether the user watches each ad to its end; one who closes it early earns no reward. */
    private static boolean watchedToEnd = true;
    private l callback;
    private boolean shown = false;

    /** Loads an ad for the unit id; the answer comes later on the main thread, as from the network. */
    public static void a(Context context, String unitId, f_2 request, c loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.trim().isEmpty()) {
                loadCallback.a(new m());
            } else {
                loadCallback.a(new b());
            }
        });
    }

    public void a(l fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** Shows the ad, which earns the reward once watched to its end; an ad is shown once only. */
    public void a(Activity activity, r rewardListener) {
        if (shown) {
            callback.a(new com.google.android.gms.ads.a_2());
            return;
        }
        shown = true;
        callback.b();
        if (watchedToEnd) {
            rewardListener.a(new a_2());
        }
        callback.a();
    }
}

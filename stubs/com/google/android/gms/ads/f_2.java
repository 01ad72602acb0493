/* Stand-in for the ad service (AdMob): no ad network here; ads load from their unit id and show at once. */
package com.google.android.gms.ads;

/** An ad request and its builder. */
public class f_2 {
    public static class a_2 {
        public f_2 a() {
            return new f_2();
        }
    }
}

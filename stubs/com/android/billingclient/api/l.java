/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

/** A purchase: a() its state (1 purchased), c() its token, e() whether it is acknowledged. */
public class l {
    final String token;
    boolean acknowledged = false;

    l(String token) {
        this.token = token;
    }

    public int a() {
        return 1;
    }

    public String c() {
        return token;
    }

    public boolean e() {
        return acknowledged;
    }
}

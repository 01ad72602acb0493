/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

/** Told when a purchase is acknowledged. */
public interface b {
    void a(g billingResult);
}

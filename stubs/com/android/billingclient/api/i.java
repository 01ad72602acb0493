/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

/** Told when a purchase is consumed. */
public interface i {
    void a(g billingResult, String purchaseToken);
}

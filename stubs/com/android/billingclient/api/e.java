/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

/** Told of the connection to the store: a() lost, a(result) set up. */
public interface e {
    void a();

    void a(g billingResult);
}

/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

import java.util.List;

/** Told of the products a query found. */
public interface k {
    void a(g billingResult, List<j> productDetailsList);
}

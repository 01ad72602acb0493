/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

/** A product: b() its id, c() its type. */
public class j {
    private final String productId;
    private final String productType;

    j(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String b() {
        return productId;
    }

    public String c() {
        return productType;
    }
}

/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

/** The purchases to list, and its builder. */
public class p {
    final String productType;

    p(String productType) {
        this.productType = productType;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private String productType;

        public a a(String productType) {
            this.productType = productType;
            return this;
        }

        public p a() {
            return new p(productType);
        }
    }
}

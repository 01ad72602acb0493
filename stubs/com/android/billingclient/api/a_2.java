/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

/** The purchase to acknowledge, and its builder. */
public class a_2 {
    final String purchaseToken;

    a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private String purchaseToken;

        public a a(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public a_2 a() {
            return new a_2(purchaseToken);
        }
    }
}

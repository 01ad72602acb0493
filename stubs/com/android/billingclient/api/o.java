/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

import java.util.List;

/** The products to query, and their builders. */
public class o {
    final List<b> products;

    o(List<b> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private List<b> products;

        public a a(List<b> products) {
            this.products = products;
            return this;
        }

        public o a() {
            return new o(products);
        }
    }

    /** One product: its id and type. */
    public static class b {
        final String productId;
        final String productType;

        b(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static a a() {
            return new a();
        }

        public static class a {
            private String productId;
            private String productType;

            public a a(String productId) {
                this.productId = productId;
                return this;
            }

            public a b(String productType) {
                this.productType = productType;
                return this;
            }

            public b a() {
                return new b(productId, productType);
            }
        }
    }
}

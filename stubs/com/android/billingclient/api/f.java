/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

import java.util.List;

/** What a purchase flow buys, and its builders. */
public class f {
    final List<b> products;

    f(List<b> products) {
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

        public f a() {
            return new f(products);
        }
    }

    /** One product to buy. */
    public static class b {
        final j product;

        b(j product) {
            this.product = product;
        }

        public static a a() {
            return new a();
        }

        public static class a {
            private j product;

            public a a(j product) {
                this.product = product;
                return this;
            }

            public b a() {
                return new b(product);
            }
        }
    }
}

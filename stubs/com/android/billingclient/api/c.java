/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The store's client, and its builder. */
public class c {
    /** Whether the user pays in the purchase flow: only a test's own code sets it. */
    private static boolean paid = false;

    private final n purchasesListener;
    private final Map<String, l> owned = new HashMap<>();

    c(n purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static a a(Context context) {
        return new a();
    }

    public static class a {
        private n purchasesListener;

        public a a(n purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        /** Pending purchases: always enabled here. */
        public a a() {
            return this;
        }

        public c b() {
            return new c(purchasesListener);
        }
    }

    public void a(e listener) {
        listener.a(new g(0));
    }

    /** Answers one product for each product asked for. */
    public void a(o params, k listener) {
        List<j> found = new ArrayList<>();
        for (o.b product : params.products) {
            found.add(new j(product.productId, product.productType));
        }
        listener.a(new g(0), found);
    }

    /** Launches the purchase flow; the user's answer comes later on the main thread: 1 (cancelled) unless paid. */
    public g a(Activity activity, f params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                l purchase = new l("token-" + params.products.get(0).product.b() + "-" + owned.size());
                owned.put(purchase.token, purchase);
                purchasesListener.a(new g(0), Collections.singletonList(purchase));
            } else {
                purchasesListener.a(new g(1), null);
            }
        });
        return new g(0);
    }

    /** Consumes the purchase of that token: 8 (not owned) for any other. */
    public void a(h params, i listener) {
        listener.a(new g(owned.remove(params.purchaseToken) != null ? 0 : 8), params.purchaseToken);
    }

    public void a(a_2 params, b listener) {
        l purchase = owned.get(params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        listener.a(new g(purchase != null ? 0 : 8));
    }

    public void a(p params, m listener) {
        listener.a(new g(0), new ArrayList<>());
    }
}

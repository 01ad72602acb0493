/* Stand-in for the billing service (Google Play Billing): no store here; a purchase is answered unpaid. */
package com.android.billingclient.api;

import java.util.List;

/** Told of the purchases a purchase flow made. */
public interface n {
    void a(g billingResult, List<l> purchases);
}

/* Stand-in for the sign-in service (Google Sign-In): no accounts server here; silent sign-in finds the player's Google account on the device, and the account is kept on this device. */
package com.google.android.gms.auth.api.signin;

import java.util.Set;

/** A signed-in account and the scopes it was granted. */
public class GoogleSignInAccount {
    final Set<String> scopes;

    GoogleSignInAccount(Set<String> scopes) {
        this.scopes = scopes;
    }
}

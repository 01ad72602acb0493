/* Stand-in for the sign-in service (Google Sign-In): no accounts server here; silent sign-in finds the player's Google account on the device, and the account is kept on this device. */
package com.google.android.gms.auth.api.signin;

/** Sign-in options: b the games options, b() their scopes. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions b = new GoogleSignInOptions("https://www.googleapis.com/auth/games_lite");

    private final String[] scopes;

    private GoogleSignInOptions(String... scopes) {
        this.scopes = scopes;
    }

    public String[] b() {
        return scopes;
    }
}

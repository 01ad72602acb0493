/* Stand-in for the sign-in service (Google Sign-In): no accounts server here; silent sign-in finds the player's Google account on the device, and the account is kept on this device. */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.e.h;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Sign-in: the last signed-in account, and a client that signs in with given options. */
public class a_2 {
    private final Context context;
    private final GoogleSignInOptions options;

    private a_2(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("signin", Context.MODE_PRIVATE);
    }

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount a(Context context) {
        Set<String> scopes = store(context).getStringSet("scopes", null);
        return scopes == null ? null : new GoogleSignInAccount(scopes);
    }

    /** Whether the account holds all these scopes. */
    public static boolean a(GoogleSignInAccount account, String[] scopes) {
        return account != null && account.scopes.containsAll(Arrays.asList(scopes));
    }

    public static a_2 a(Context context, GoogleSignInOptions options) {
        return new a_2(context, options);
    }

    /** Silent sign-in: with a Google account on the device, it gets the options' scopes and is remembered; else it fails. */
    public h<GoogleSignInAccount> b() {
        if (AccountManager.get(context).getAccountsByType("com.google").length == 0) {
            return new h<>(null);
        }
        Set<String> scopes = new HashSet<>(Arrays.asList(options.b()));
        store(context).edit().putStringSet("scopes", scopes).apply();
        return new h<>(new GoogleSignInAccount(scopes));
    }

    /** The sign-in screen's intent, for the player to pick an account. */
    public Intent a() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}

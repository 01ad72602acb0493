/* Stand-in for the sign-in service (Google Sign-In): no accounts server here; sign-in always finds the player, and the account is kept on this device. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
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

    /** Silent sign-in: the account gets the options' scopes and is remembered. */
    public h<GoogleSignInAccount> b() {
        Set<String> scopes = new HashSet<>(Arrays.asList(options.b()));
        store(context).edit().putStringSet("scopes", scopes).apply();
        return new h<>(new GoogleSignInAccount(scopes));
    }

    /** Interactive sign-in: with no sign-in screen here, the same as the silent one. */
    public h<GoogleSignInAccount> a() {
        return b();
    }
}

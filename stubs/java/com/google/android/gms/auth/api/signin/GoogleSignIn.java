// Stand-in for Google sign-in (not on Maven Central): setLastSignedInAccount plays the game's sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignIn {
    private static GoogleSignInAccount lastAccount;

    public static void setLastSignedInAccount(GoogleSignInAccount account) {
        lastAccount = account;
    }

    /**
     * The context is ignored; this gives whatever was last set.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }
}

// Stand-in for Google sign-in (not on Maven Central): the last account is the one that the game's
// Play Games sign-in set through setLastSignedInAccount, or null.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignIn {
    private static GoogleSignInAccount lastAccount;

    public static void setLastSignedInAccount(GoogleSignInAccount account) {
        lastAccount = account;
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }
}

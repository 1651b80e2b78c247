// Stand-in for Google sign-in's account (not on Maven Central): nothing in it is read.
package com.google.android.gms.auth.api.signin;

/**
 * Holds no data, unlike the real account.
 */
public class GoogleSignInAccount {
}

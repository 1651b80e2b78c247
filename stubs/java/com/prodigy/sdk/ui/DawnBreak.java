// Stand-in for the publisher SDK (not served here): a guest sign-in, billing unpaid unless a test calls setPaid.
package com.prodigy.sdk.ui;

import android.app.Activity;
import android.util.Log;

import com.prodigy.sdk.util.PDGListener;

import java.util.UUID;

public class DawnBreak {
    private static final String TAG = "DawnBreak";
    private static String guestId;
    private static boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void startSdk(Activity activity, PDGListener.SDKListener listener) {
        guestId = UUID.randomUUID().toString();
        listener.onLoginSuccess(guestId, "Guest", UUID.randomUUID().toString());
    }

    public static boolean playerIsGuest() {
        return guestId != null;
    }

    public static void logout(Activity activity) {
        guestId = null;
    }

    public static void purchaseItem(Activity activity, String orderId, String productId, String orderNo,
                                    PDGListener.PurchaseCallback callback) {
        if (paid) {
            callback.onPurchaseSuccess(productId + "/" + orderId + "/" + orderNo);
        } else {
            callback.onPurchaseFailed(productId, orderId);
        }
    }

    public static void shareFacebook(Activity activity, String link, PDGListener.ShareListener listener) {
        if (link == null || link.isEmpty()) {
            listener.onShareFailed("no link");
        } else {
            listener.onShareSuccess();
        }
    }

    public static void refreshUserData(Activity activity, PDGListener.CoreRequestListener listener) {
        if (guestId != null) {
            listener.onRequestSuccess();
        } else {
            listener.onRequestFailed("not signed in", "refreshUserData");
        }
    }

    public static void openSdkPage(Activity activity) {
        Log.i(TAG, "SDK page opened");
    }

    public static void openBindPage(Activity activity) {
        Log.i(TAG, "bind page opened");
    }

    public static void trackTutorialComplete(Activity activity) {
        Log.i(TAG, "tracked tutorial complete");
    }

    public static void trackCreateCharacter(Activity activity) {
        Log.i(TAG, "tracked create character");
    }

    public static void trackLevelAchieved(Activity activity, String level) {
        Log.i(TAG, "tracked level achieved " + level);
    }

    public static void trackLogin(Activity activity) {
        Log.i(TAG, "tracked login");
    }
}

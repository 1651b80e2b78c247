// Stand-in for the publisher SDK's listener types (the SDK is not served here): the callbacks SDKManager implements.
package com.prodigy.sdk.util;

public class PDGListener {
    public interface SDKListener {
        void onLoginCancelled();
        void onLoginSuccess(String userId, String userName, String accessToken);
    }

    public interface PurchaseCallback {
        void onPurchaseFailed(String productId, String orderId);
        void onPurchaseSuccess(String receipt);
    }

    public interface ShareListener {
        void onShareFailed(String error);
        void onShareSuccess();
    }

    public interface CoreRequestListener {
        void onRequestSuccess();
        void onRequestFailed(String err, String detail);
    }
}

package com.fenvinix.db.southasiaunity;

/** What SDKManager reports back to the game, which hands it to Login. */
public interface SDKCallback {
	void onLoginSuccess(String userId, String userName, String accessToken);

	void onPurchaseFailed(String productId, String orderId);

	void onPurchaseSuccess(String receipt);

	/**
	 * Tests expect an empty error here after a successful share.
	 */
	void onFacebookResult(String error);

	void onLog(String message);
}

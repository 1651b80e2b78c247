/*
 * Drives SDKManager's static calls under Robolectric with this test as the SDKCallback, turning
 * each report into a string in calls. It reads the stub SDKs' Log lines by tag to see which calls
 * got through. Before each test it builds a UnityPlayerActivity and logs in, then moves the login
 * report into loginCall so each test compares only what its own calls add.
 */
package com.fenvinix.db.southasiaunity;

import static org.junit.Assert.*;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.prodigy.sdk.ui.DawnBreak;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest implements SDKCallback {
	/**
	 * Reports are kept in arrival order, and tests compare them with List.of, so both order and
	 * count matter.
	 */
	private final List<String> calls = new ArrayList<>();
	private String loginCall;

	public void onLoginSuccess(String userId, String userName, String accessToken) {
		calls.add(userName + ":" + userId + ":" + accessToken);
	}

	public void onPurchaseFailed(String productId, String orderId) {
		calls.add("failed " + productId + " " + orderId);
	}

	public void onPurchaseSuccess(String receipt) {
		calls.add("success " + receipt);
	}

	public void onFacebookResult(String error) {
		calls.add("share:" + error);
	}

	public void onLog(String message) {
		calls.add(message);
	}

	@Before
	public void login() {
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		assertEquals("NoResult", SDKManager.Login("asia", this));
		loginCall = calls.remove(0);
	}

	private static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void loginSignsInAGuestUntilLogout() {
		// The stored form is userName:userId:accessToken, so the stub's guest sign-in gives Guest
		// followed by two random UUIDs.
		assertTrue(loginCall.matches("Guest:.+:.+"));
		assertTrue(SDKManager.IsGuestPlayer());
		assertEquals("Logout", SDKManager.Logout());
		assertFalse(SDKManager.IsGuestPlayer());
	}

	@Test
	public void purchaseFailsUnpaidAndSucceedsWhenPaid() {
		// Unpaid, the stub reports productId and orderId as failed. Paid, its receipt joins
		// productId, orderId and order number with slashes, here gems/order2/u2. Each purchase is
		// followed by a wrapper log line.
		assertEquals("purchase", SDKManager.PurchaseItem("gems", "order1", "u1"));
		DawnBreak.setPaid(true);
		SDKManager.PurchaseItem("gems", "order2", "u2");
		assertEquals(List.of("failed gems order1", "SDK Wrapper PurchaseItem",
				"success gems/order2/u2", "SDK Wrapper PurchaseItem"), calls);
	}

	@Test
	public void shareReportsSuccessOrTheError() {
		// A non-empty link reports success with an empty error, and an empty one fails with the
		// stub's "no link". Each share logs the link before it and a Finish line after.
		SDKManager.FacebookShare("a");
		SDKManager.FacebookShare("");
		assertEquals(List.of("FacebookShare:a", "FacebookShare Success", "share:", "FacebookShare  Finish",
				"FacebookShare:", "FacebookShare Fail:no link", "share:no link", "FacebookShare  Finish"), calls);
	}

	@Test
	public void bindPageOpensOnlyForASignedInGuest() {
		SDKManager.OpenSDKPage();
		SDKManager.OpenBindPage();
		SDKManager.Logout();
		// After Logout the guest is gone, so this second OpenBindPage still reports itself but the
		// SDK's bind page does not open.
		SDKManager.OpenBindPage();
		assertEquals(List.of("SDK page opened", "bind page opened"), log("DawnBreak"));
		assertEquals(List.of("OpenBindPage", "OpenBindPage"), calls);
	}

	@Test
	public void achievementUnlocksOnlyWithAPlayGamesAccount() {
		SDKManager.AchievementUnLock("first_win");
		// With a last signed-in account the second call unlocks and reveals. The first call,
		// without one, reports NoAccount and makes no Play Games call.
		GoogleSignIn.setLastSignedInAccount(new GoogleSignInAccount());
		SDKManager.AchievementUnLock("first_win");
		assertEquals(List.of("unlock first_win", "reveal first_win"), log("PlayGames"));
		assertEquals(List.of("AchievementUnLock NoAccount :first_win", "UnLock Achievement:first_win"), calls);
	}

	@Test
	public void trackingReachesTheSdk() {
		SDKManager.TrackTutorialComplete();
		SDKManager.TrackCreateCharacter();
		SDKManager.TrackLevelAchieved("12");
		SDKManager.TrackLogin();
		assertEquals(List.of("tracked tutorial complete", "tracked create character",
				"tracked level achieved 12", "tracked login"), log("DawnBreak"));
		// All four events reach the SDK, but only two report back through onLog.
		assertEquals(List.of("TrackTutorialComplete", "TrackLevelAchieved"), calls);
	}
}

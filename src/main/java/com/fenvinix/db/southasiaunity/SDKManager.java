package com.fenvinix.db.southasiaunity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.prodigy.sdk.ui.DawnBreak;
import com.prodigy.sdk.util.PDGListener;
import com.unity3d.player.UnityPlayer;

public class SDKManager {
	static String[] theResult = new String[1];
	/**
	 * Set by Login; every other method logs through it, so calling them before Login fails.
	 */
	public static SDKCallback m_SDKCallback;

	public static boolean IsGuestPlayer(){
		return DawnBreak.playerIsGuest();
	}
	
    public static String Login(final String groupTag, SDKCallback sdkCallback)
    {	
    	m_SDKCallback = sdkCallback;
        theResult[0] = "NoResult";
        
		DawnBreak.startSdk(UnityPlayer.currentActivity, new PDGListener.SDKListener() {
			    	
			@Override
			public void onLoginCancelled() {
			}

			@Override
			public void onLoginSuccess(String userId, String userName, String accessToken) {
				m_SDKCallback.onLoginSuccess(userId, userName, accessToken);
			}	    	
	        });

        // The listener never writes theResult, so this always returns "NoResult"; the login result
        // comes only through the callback.
        return theResult[0];
    }
    
    public static String Logout(){
    	DawnBreak.logout(UnityPlayer.currentActivity);
    	return "Logout";
    }
    
    public static String PurchaseItem(String pid, String orderId, String uniqueIdentifier){
       	DawnBreak.purchaseItem(UnityPlayer.currentActivity, orderId, pid, uniqueIdentifier,  
    			new PDGListener.PurchaseCallback() {
    		@Override
    		public void onPurchaseFailed(String productId, String orderId)
    		{
    			m_SDKCallback.onPurchaseFailed(productId, orderId);
    		}
    		
    		@Override
    		public void onPurchaseSuccess(String receipt)
    		{
    			m_SDKCallback.onPurchaseSuccess(receipt);
    		}
    	});
		// This runs as soon as the purchase starts, before either result callback.
		m_SDKCallback.onLog("SDK Wrapper PurchaseItem");
    	return "purchase";
    }
    
    public static void FacebookShare(String url){
    	// Share outcome comes back via onFacebookResult, where an empty string means success.
    	m_SDKCallback.onLog("FacebookShare:" + url);
    	DawnBreak.shareFacebook(UnityPlayer.currentActivity, url, new PDGListener.ShareListener()
        {
            @Override
            public void onShareFailed(String error) {
            	m_SDKCallback.onLog("FacebookShare Fail:" + error);
            	m_SDKCallback.onFacebookResult(error);
            }

            @Override
            public void onShareSuccess() {
            	m_SDKCallback.onLog("FacebookShare Success");
            	m_SDKCallback.onFacebookResult("");
            }
        });
    	m_SDKCallback.onLog("FacebookShare  Finish");
    }
    
    public static void OpenSDKPage(){
    	DawnBreak.openSdkPage(UnityPlayer.currentActivity);
    } 
    
    public static void OpenBindPage() {
    	// User data is refreshed first so the guest check below sees the current state, and the
    	// bind page opens only for a guest.
    	DawnBreak.refreshUserData(UnityPlayer.currentActivity, new PDGListener.CoreRequestListener() {
			
			@Override
			public void onRequestSuccess() {
				if (IsGuestPlayer()){
					DawnBreak.openBindPage(UnityPlayer.currentActivity);
				}
			}
			
			@Override
			public void onRequestFailed(String err, String detail) {
				
			}
		});

    	
        // Logged right after the refresh request starts, not after it finishes.
        m_SDKCallback.onLog("OpenBindPage");
    }
    
    static public void AchievementUnLock(String achievementId){
    	// Any exception is logged and swallowed, so a failed unlock never reaches the caller.
    	try
    	{
    		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(UnityPlayer.currentActivity);
    		// Without a signed-in Google account there is nothing to unlock, so this only logs.
    		if (account == null){
    			m_SDKCallback.onLog("AchievementUnLock NoAccount :" + achievementId);
    			return;
    		}
    		
    		AchievementsClient achievementsClient = Games.getAchievementsClient(UnityPlayer.currentActivity, account);
    		
    		if (achievementsClient == null){
    			m_SDKCallback.onLog("AchievementUnLock NoAchievementsClient :" + achievementId);
    			return;
    		}
    		
    		// Unlock the achievement specified by id.
    		achievementsClient.unlock(achievementId);
    		// The achievement is revealed as well, so one that was hidden also shows up.
    		achievementsClient.reveal(achievementId);
    		m_SDKCallback.onLog("UnLock Achievement:" + achievementId);
    	}
		catch (Exception e)
		{
			m_SDKCallback.onLog("AchievementUnLock fail :" +e.getMessage());
		}
    }
    
	public static void TrackTutorialComplete(){
		DawnBreak.trackTutorialComplete(UnityPlayer.currentActivity);
		m_SDKCallback.onLog("TrackTutorialComplete");   	
	}
    public static void TrackCreateCharacter(){
		DawnBreak.trackCreateCharacter(UnityPlayer.currentActivity);	
	}
    public static void TrackLevelAchieved(String level){
		DawnBreak.trackLevelAchieved(UnityPlayer.currentActivity, level);	
		m_SDKCallback.onLog("TrackLevelAchieved");   	
	}
    public static void TrackLogin(){
		DawnBreak.trackLogin(UnityPlayer.currentActivity);	
	}
 
}

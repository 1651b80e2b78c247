// Stand-in for the Unity engine's player (not rebuilt here): only the current activity that the plug-in uses.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}

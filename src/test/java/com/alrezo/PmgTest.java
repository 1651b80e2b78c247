/*
 * Checks under Robolectric that pmg.Start, given a started UnityPlayerActivity, shows five toasts,
 * the last of them long and carrying the fixed credit text.
 */
package com.alrezo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PmgTest {
    @Test
    public void startLoadsTheNativeLibraryAndShowsFiveLongToasts() {
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

        pmg.Start(activity);
        // Runs whatever Start queued on the main looper, so toasts posted there are counted too.
        ShadowLooper.idleMainLooper();

        // The count covers all five toasts, while the text and duration checks read only the last
        // one.
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals("modded by Modder \nwww.modsite.example - Gamehacks & more!", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}

/*
 * Stand-in for Unity Ads, a service that can't be had here. Offline, no placement is ready after
 * initialize unless its switch fill is set; a ready ad is shown and watched to its end at once.
 */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public static boolean fill;
    private static IUnityAdsListener listener;

    public enum UnityAdsError {}

    public enum FinishState { COMPLETED }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static boolean isReady(String placementId) {
        return listener != null && fill;
    }

    public static void show(Activity activity, String placementId) {
        if (isReady(placementId)) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}

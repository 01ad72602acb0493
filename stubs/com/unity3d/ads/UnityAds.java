/* Stand-in for the Unity ad service (Unity Ads): no ad network here; a placement loads once the service is initialized and shows at once. */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INITIALIZE_FAILED }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    /** Whether the user watches each ad to its end, or skips it. */
    private static boolean watchedToEnd = true;
    private static boolean initialized = false;
    private static final Set<String> loaded = new HashSet<>();

    /** Completes for a non-blank game id, fails for a blank one. */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (gameId == null || gameId.trim().isEmpty()) {
            listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "blank game id");
            return;
        }
        initialized = true;
        listener.onInitializationComplete();
    }

    /** Loads the placement, once the service is initialized; a null listener is not told. */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (!initialized) {
            if (listener != null) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "not initialized");
            }
            return;
        }
        loaded.add(placementId);
        if (listener != null) {
            listener.onUnityAdsAdLoaded(placementId);
        }
    }

    /** Shows a loaded placement, which uses it up; fails for one not loaded. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!loaded.remove(placementId)) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "not loaded");
            return;
        }
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, watchedToEnd ? UnityAdsShowCompletionState.COMPLETED : UnityAdsShowCompletionState.SKIPPED);
    }
}

/* Stand-in for the Unity ad service (Unity Ads): no ad network here; a placement loads once the service is initialized and shows at once. */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}

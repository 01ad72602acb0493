/* Stand-in for the Unity ad service (Unity Ads): no ad network here; a placement loads once the service is initialized and shows at once. */
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings for the ad service, such as the user's consent; commit() keeps them on this device. */
public class MetaData {
    private final SharedPreferences.Editor editor;

    public MetaData(Context context) {
        editor = context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).edit();
    }

    public void set(String key, Object value) {
        editor.putString(key, String.valueOf(value));
    }

    public void commit() {
        editor.apply();
    }
}

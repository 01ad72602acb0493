/*
 * Computes fingerprints of the app's signing certificate. Each public getter passes a digest
 * algorithm name to one shared helper. The helper hashes the first signature and returns
 * colon-separated uppercase hex, or an empty string after logging any error.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;

/// 应用签名指纹
public class AppSigning {
    private static final String DEUBGTAG = "jswrapper";

    public static String getMD5(Context context){
        return getSignatureDigest(context, "MD5");
    }

    public static String getSha1(Context context){
        return getSignatureDigest(context, "SHA-1");
    }

    public static String getSHA256(Context context){
        return getSignatureDigest(context, "SHA-256");
    }

    // 签名证书的指纹, 形如 AB:CD:...
    private static String getSignatureDigest(Context context, String algorithm){
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature is hashed; a missing package or empty signature array
            // throws and ends in the catch.
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The colon goes before every byte but the first, so bytes 0x01 and 0xE4 give
                // 01:E4.
                hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Log.d(DEUBGTAG, "获取签名失败:" + e);
            return "";
        }
    }
}

// Stand-in for the token service of the sign-in library, which no registry serves here. It issues
// a random token as the server would and keeps it in the app's SharedPreferences; no network.
package com.config.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CryptoUtil {
    private static final String KEY_TOKEN = "token";

    public interface Callback {
        void onSuccess();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("crypto_util", Context.MODE_PRIVATE);
    }

    /** The stored token, empty when none. */
    public static String getToken(Context context) {
        return preferences(context).getString(KEY_TOKEN, "");
    }

    public static void fetchToken(Context context, Callback callback) {
        preferences(context).edit().putString(KEY_TOKEN, UUID.randomUUID().toString()).apply();
        callback.onSuccess();
    }
}

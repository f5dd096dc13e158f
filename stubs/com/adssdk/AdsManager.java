// Stand-in for the ad SDK, which no registry serves here: it keeps its settings and shows no ads.
package com.adssdk;

import android.content.Context;

public class AdsManager {
    private static boolean debugMode;
    private final String packageName;
    private int mode;

    public AdsManager(Context context, boolean debug, String packageName) {
        this.packageName = packageName;
    }

    public static void setDebugMode(Context context, boolean debug) {
        debugMode = debug;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}

// Stand-in for the OneSignal push SDK, whose firebase-messaging dependency no registry serves here.
// It keeps the context, the app id and the two handlers, and delivers a notification's data to
// them; nothing goes to a network.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public interface OpenedHandler {
        void notificationOpened(JSONObject data);
    }

    /** Returns the data to show, or null to drop it. */
    public interface ForegroundHandler {
        JSONObject notificationReceived(JSONObject data);
    }

    private static Context context;
    private static String appId;
    private static OpenedHandler openedHandler;
    private static ForegroundHandler foregroundHandler;

    public static void initWithContext(Context context) {
        OneSignal.context = context;
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setNotificationOpenedHandler(OpenedHandler handler) {
        openedHandler = handler;
    }

    public static void setNotificationWillShowInForegroundHandler(ForegroundHandler handler) {
        foregroundHandler = handler;
    }

    /**
     * The public SDK has no such method and delivers notifications itself; here the caller hands
     * the data straight to the opened handler.
     */
    public static void deliverOpened(JSONObject data) {
        openedHandler.notificationOpened(data);
    }

    /** A notification arriving while the app is in front; returns what is to be shown. */
    public static JSONObject deliverReceived(JSONObject data) {
        return foregroundHandler.notificationReceived(data);
    }
}

/*
 * Acts as OneSignal's handler for opened and foreground notifications. An opened one starts
 * SplashActivity from the application context, which needs FLAG_ACTIVITY_NEW_TASK because it is
 * not an activity, and copies each top-level key of the data as a string extra. A foreground one
 * is returned unchanged, so it is always shown.
 */
package notification;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OneSignal;

import org.json.JSONObject;

import java.util.Iterator;

import board.result.MyApplication;
import board.result.SplashActivity;

/**
 * Opens the app at SplashActivity for a notification the user opened, with the notification's data
 * as string extras, and shows a notification arriving while the app is in front.
 */
public class NotificationHandler implements OneSignal.OpenedHandler, OneSignal.ForegroundHandler {

    @Override
    public void notificationOpened(JSONObject data) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            intent.putExtra(key, data.optString(key));
        }
        context.startActivity(intent);
    }

    @Override
    public JSONObject notificationReceived(JSONObject data) {
        return data;
    }
}

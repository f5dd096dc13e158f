// Stand-in for the activity tracking library's Application, which no registry serves here: it
// hands activity creation and resumption to the callbacks added under their keys.
package com.helper.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import lifecycle.ActivityCallback;

public abstract class ActivityTrackingApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private final Map<Integer, ActivityCallback> callbacks = new HashMap<>();

    public abstract boolean isDebugMode();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    public void addActivityCallback(int key, ActivityCallback callback) {
        callbacks.put(key, callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityCallback callback : callbacks.values())
            callback.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityCallback callback : callbacks.values())
            callback.onActivityResumed(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

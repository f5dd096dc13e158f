// Stand-in for the activity helper library, which no registry serves here: it keeps what it is
// given.
package support;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import listener.HelperCallback;
import listener.HelperListener;

public class ActivityHelper {
    private final Activity activity;
    private final Map<Integer, HelperCallback> callbacks = new HashMap<>();
    private boolean debugMode;
    private HelperListener listener;

    private ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public static ActivityHelper create(Activity activity, int flags) {
        return new ActivityHelper(activity);
    }

    public ActivityHelper setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public void setListener(HelperListener listener) {
        this.listener = listener;
    }

    public void addCallback(int key, HelperCallback callback) {
        callbacks.put(key, callback);
    }

    public void init() {
    }
}

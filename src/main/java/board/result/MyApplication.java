/*
 * Application subclass that holds app-wide singletons and starts push notifications at launch.
 * onCreate records the static instance, configures OneSignal with an ID read from config, and sets
 * pre-registration options. The session, Gson, the ads manager and the activity helper are each
 * created lazily on first request and then reused. initOnce, guarded by firstRun, builds the
 * component, tracks the resumed activity, creates and restores the session, and fetches a token
 * whose arrival updates the session.
 */
package board.result;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.adssdk.AdsManager;
import com.config.util.CryptoUtil;
import com.google.gson.Gson;
import com.helper.application.ActivityTrackingApplication;
import com.onesignal.OneSignal;
import com.preregistration.PreRegistration;

import device.DeviceInfo;

import di.AppComponent;

import lifecycle.ActivityCallback;

import listener.HelperCallback;
import listener.HelperListener;

import network.SessionManager;

import notification.NotificationHandler;

import support.ActivityHelper;

import util.ConfigUtil;

public class MyApplication extends ActivityTrackingApplication {
    /**
     * Set in onCreate and cleared in onTerminate, so getInstance returns null outside that span.
     */
    private static MyApplication instance;
    String baseUrl = "https://server.example:8083/";
    private String tag = MyApplication.class.getSimpleName();
    private AppComponent appComponent;
    private SessionManager session;
    /**
     * Makes initOnce do its work once per process, however many times it is called.
     */
    private boolean firstRun = true;
    private Activity currentActivity;
    private Gson gson;
    private AdsManager adManager;
    private ActivityHelper helper;

    public static MyApplication getInstance() {
        return instance;
    }

    public AdsManager getAdManager() {
        return adManager;
    }

    /**
     * When the helper is not yet built and activity is null, initHelper does nothing, so this
     * returns null.
     */
    public ActivityHelper getHelper(Activity activity) {
        if (helper == null) {
            initHelper(activity);
        }
        return helper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initOneSignal();
        PreRegistration.getInstance().setVersion("3.12").setDebug(false);
    }

    @Override
    public void onTerminate() {
        instance = null;
        super.onTerminate();
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public SessionManager getSession() {
        if (session == null) {
            // Built on first request from the device ID, the current token and the debug flag,
            // then cached for every later call.
            session = SessionManager.create(this, DeviceInfo.getDeviceId(this), CryptoUtil.getToken(getInstance()), isDebugMode())
                    .setBaseUrl(this, baseUrl)
                    .setEnabled(true);
        }
        return session;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Gson getGson() {
        if (gson == null)
            gson = new Gson();

        return gson;
    }

    private void initOneSignal() {
        String sOneSignalAppId = getOneSignalAppId();
        // An empty or missing app ID stops startup here, during onCreate, before OneSignal is
        // touched.
        if (TextUtils.isEmpty(sOneSignalAppId)) {
            throw new NullPointerException("one_signal_app_id String Resource is null for current Flavour");
        }
        OneSignal.initWithContext(this);
        OneSignal.setAppId(sOneSignalAppId);

        OneSignal.setNotificationOpenedHandler(new NotificationHandler());

        OneSignal.setNotificationWillShowInForegroundHandler(new NotificationHandler());
    }

    public String getOneSignalAppId() {
        return ConfigUtil.getValue(this, "com.apikey.onesignal");
    }

    public void initAds() {
        // The debug mode is applied on every call, but the manager itself is constructed only
        // once.
        AdsManager.setDebugMode(this, isDebugMode());

        if (adManager == null) {
            adManager = new AdsManager(this, false, getPackageName());
            adManager.setMode(4);
        }
    }

    public void initHelper(Activity activity) {
        // Builds the helper only once, and only from a non-null activity. The listener and the
        // callback are attached only when that first activity implements their interfaces. The
        // callback is keyed by the activity's hashCode.
        if (helper == null && activity != null) {
            helper = ActivityHelper.create(activity, 32)
                    .setDebugMode(false);
            if (activity instanceof HelperListener) {
                helper.setListener((HelperListener) activity);
            }
            if (activity instanceof HelperCallback) {
                helper.addCallback(activity.hashCode(), (HelperCallback) activity);
            }
            helper.init();
        }
    }

    public void restoreSession() {
        // Authentication is tried only when a token exists and the session is not already
        // authenticated. getSession runs before session is dereferenced, so the field is non-null
        // at the authenticate call. With no token, the session is not created here.
        if (!TextUtils.isEmpty(CryptoUtil.getToken(this))
                && !getSession().isAuthenticated()) {
            session.authenticate();
        }
    }

    public void initOnce() {
        if (firstRun) {
            appComponent = new AppComponent() { };
            firstRun = false;
            // Keeps currentActivity pointing at the most recently resumed activity.
            addActivityCallback(hashCode(), new ActivityCallback() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    currentActivity = activity;
                }
            });

            getSession();

            restoreSession();
            // If the token arrives later, the session gets the new token and authentication is
            // retried when it has not yet succeeded.
            CryptoUtil.fetchToken(getInstance(), new CryptoUtil.Callback() {
                @Override
                public void onSuccess() {

                    if (session != null) {
                        session.setToken(CryptoUtil.getToken(getInstance()));
                        if (!session.isAuthenticated())
                            restoreSession();
                    }
                }
            });

        }
    }

}

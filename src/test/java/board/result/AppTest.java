/*
 * Drives the whole app under Robolectric and checks it from outside. start launches SplashActivity
 * with an intent and then builds the MainActivity that it started; titles reads what one class's
 * grid binds; each test covers one job, such as push handling, the grid, search, sign-in or the
 * shared singletons. startWithADeviceId runs before every test because the session signs in only
 * with a non-empty device id.
 */
package board.result;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adssdk.AdsManager;
import com.config.util.CryptoUtil;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import support.ActivityHelper;

/** The app's jobs, each started as Android starts the app. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MyApplication app;

    @Before
    public void startWithADeviceId() {
        app = MyApplication.getInstance();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** SplashActivity started with this intent, then the activity that it starts. */
    static MainActivity start(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // setup() drives the splash through create, start and resume; getNextStartedActivity
        // returns the intent it started, and building MainActivity with that intent lets its
        // extras reach MainActivity.getIntent.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    static MainActivity start() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The titles that a class's grid binds, each checked to come with its icon. */
    private static List<String> titles(MainActivity main, String tag) {
        RecyclerView grid = main.getSupportFragmentManager().findFragmentByTag(tag).requireView()
                .findViewById(R.id.itemsRecyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Each position is bound into a fresh holder instead of being read from laid-out
            // children, so every item is checked even when it is off screen; an empty icon
            // drawable fails the test.
            RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
            grid.getAdapter().bindViewHolder(holder, i);
            assertNotNull(((ImageView) holder.itemView.findViewById(R.id.boardIcon)).getDrawable());
            titles.add(((TextView) holder.itemView.findViewById(R.id.boardTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void launchHandsItsExtrasToMainActivity() {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("board", "CBSE");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CBSE", next.getStringExtra("board"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appStartSetsUpPushAndFailsWithoutAnAppId() throws Exception {
        // Application start has already run the push setup, so the app id is set and the
        // foreground handler hands the data back as the same object.
        assertEquals("00000000-0000-0000-0000-000000000000", OneSignal.getAppId());
        JSONObject data = new JSONObject();
        assertSame(data, OneSignal.deliverReceived(data));

        PackageManager packageManager = app.getPackageManager();
        PackageInfo info = packageManager.getPackageInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        // Removing the com.apikey.onesignal meta-data and reinstalling the package makes a second
        // onCreate throw NullPointerException.
        info.applicationInfo.metaData.remove("com.apikey.onesignal");
        shadowOf(packageManager).installPackage(info);
        assertThrows(NullPointerException.class, app::onCreate);
        // The test expects onTerminate to clear the singleton, so getInstance is null for the rest
        // of this test.
        app.onTerminate();
        assertNull(MyApplication.getInstance());
    }

    @Test
    public void openedNotificationStartsTheAppWithItsData() throws Exception {
        // A two-key payload must reach the splash screen's intent and then pass through to
        // MainActivity as string extras.
        OneSignal.deliverOpened(new JSONObject("{\"board\":\"CBSE\",\"class\":\"12\"}"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        Intent main = start(opened).getIntent();
        assertEquals("CBSE", main.getStringExtra("board"));
        assertEquals("12", main.getStringExtra("class"));

        // An empty payload gives an intent with no extras bundle at all, because no putExtra call
        // runs.
        OneSignal.deliverOpened(new JSONObject());
        assertNull(shadowOf(app).getNextStartedActivity().getExtras());
    }

    @Test
    public void gridListsEachClassSortedWithIcseOrIscByClass() {
        MainActivity main = start();
        List<String> titles12 = titles(main, "class12");
        // Each class lists 33 boards in case-insensitive order, starting with Andhra Pradesh;
        // class 12 has ISC and not ICSE, and class 10 the reverse.
        assertEquals(33, titles12.size());
        assertEquals("Andhra Pradesh", titles12.get(0));
        assertTrue(titles12.contains("ISC") && !titles12.contains("ICSE"));
        List<String> sorted = new ArrayList<>(titles12);
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        assertEquals(sorted, titles12);

        Fragment class10 = main.getSupportFragmentManager().findFragmentByTag("class10");
        assertTrue(class10.isHidden());
        main.findViewById(R.id.class10Button).performClick();
        // Fragment transactions commit asynchronously, so the main looper must run before the
        // hidden flag changes.
        ShadowLooper.idleMainLooper();
        assertTrue(class10.isVisible());
        List<String> titles10 = titles(main, "class10");
        assertEquals(33, titles10.size());
        assertTrue(titles10.contains("ICSE") && !titles10.contains("ISC"));
    }

    @Test
    public void searchFiltersBothClasses() {
        MainActivity main = start();
        EditText search = main.findViewById(R.id.searchEditText);
        List<String> pradesh = Arrays.asList("Andhra Pradesh", "Arunachal Pradesh", "Himachal Pradesh",
                "Madhya Pradesh", "Uttar Pradesh");
        // Matching ignores case: the upper-case query finds the five Pradesh states in both
        // classes, still in sorted order.
        search.setText("PRADESH");
        assertEquals(pradesh, titles(main, "class12"));
        assertEquals(pradesh, titles(main, "class10"));
        search.setText("zzz");
        assertEquals(0, titles(main, "class10").size());
        // Clearing the text brings back the full list of 33.
        search.setText("");
        assertEquals(33, titles(main, "class12").size());
    }

    @Test
    public void sessionSignsInOnceTheTokenIsFetched() {
        // Starting the app runs the token fetch, and the test expects the session to be signed in
        // once it completes.
        start();
        assertNotNull(app.getAppComponent());
        assertFalse(CryptoUtil.getToken(app).isEmpty());
        assertTrue(app.getSession().isAuthenticated());
    }

    @Test
    public void restoreSessionSignsInAtOnceWithATokenStoredBefore() {
        // A token is stored first, with a callback that does nothing, so restoreSession finds it
        // and signs in straight away.
        CryptoUtil.fetchToken(app, () -> { });
        app.restoreSession();
        assertTrue(app.getSession().isAuthenticated());
    }

    @Test
    public void currentActivityAdsHelperAndGson() {
        MainActivity first = start();
        assertSame(first, app.getCurrentActivity());
        ActivityHelper helper = app.getHelper(first);
        assertNotNull(helper);
        AdsManager ads = app.getAdManager();
        assertEquals(4, ads.getMode());

        // A second MainActivity becomes the current activity, while the helper, the ads manager
        // and the Gson instance stay the same objects.
        MainActivity second = start();
        assertSame(second, app.getCurrentActivity());
        assertSame(helper, app.getHelper(second));
        assertSame(ads, app.getAdManager());
        assertSame(app.getGson(), app.getGson());
    }
}

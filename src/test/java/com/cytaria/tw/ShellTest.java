/*
 * Robolectric tests of the splash screen and the four-tab shell, run against the StubBackend that
 * Harness.setUp returns. The splash test checks what a first start stores (device user, config,
 * home JSON, first-load flag) and then moves the main looper's clock to follow the countdown into
 * MainActivity. A second test tears the splash down early and checks that nothing starts. The tab
 * test checks that each tab adds its fragment once and afterwards only hides and shows it, and
 * that back shows an exit hint.
 */
package com.cytaria.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import com.cytaria.tw.activity.MainActivity;
import com.cytaria.tw.activity.WelcomeActivity;
import com.cytaria.tw.fragment.BookshelfFragmentTwo;
import com.cytaria.tw.fragment.RecommendFragment;
import com.cytaria.tw.utils.Constants;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.SharedPreferencesUtil;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubBackend;

/** The splash and the four-tab shell. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.setUp();
    }

    @Test
    public void splashRegistersDeviceLoadsHomeDataCountsDownAndOpensMain() throws Exception {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Harness.settle();
        // After settling, the device user id and token must be stored, along with an image base
        // URL starting with the backend's base, as Store.appConfig returns base + /img/.
        assertFalse("device user stored", SPUtils.getString("userId").isEmpty());
        assertFalse(SPUtils.getString("userToken").isEmpty());
        assertTrue("config stored", SPUtils.getString("ImgBaseUrl").startsWith(backend.baseUrl()));
        assertTrue(new JSONArray(Constants.MAIN_Banner_JSON).length() > 0);
        assertTrue(new JSONArray(Constants.MAIN_HomeCartoonType_JSON).length() > 0);
        assertEquals(1, SharedPreferencesUtil.getInstance().getInt("isFistLoad", -1));

        TextView countDown = welcome.get().findViewById(R.id.count_down_tv);
        // One second in, the countdown text ends in s and the splash is still open; three more
        // seconds, four in all, must start MainActivity and finish the splash.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(countDown.getText().toString().endsWith("s"));
        assertTrue(welcome.get().isFinishing() == false);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());

        // A second start keeps the stored device user instead of registering another one.
        String userId = SPUtils.getString("userId");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Harness.settle();
        assertEquals(userId, SPUtils.getString("userId"));
    }

    @Test
    public void aSplashLeftBeforeItsCountdownEndsOpensNothing() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Harness.settle();
        // The splash is torn down while its countdown still runs; idling four seconds afterwards
        // must start nothing.
        welcome.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchFragmentsKeepThemAndBackShowsTheExitHint() {
        Harness.deviceLogin();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        Harness.settle();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // At start only the home RecommendFragment is added; the bookshelf fragment is added on
        // the first visit to tab 2, as the second entry.
        assertEquals(1, fragments.size());
        Fragment home = fragments.get(0);
        assertTrue(home instanceof RecommendFragment);
        assertTrue(home.isVisible());

        bar.selectTab(2);
        Harness.settle();
        Fragment shelf = main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(shelf instanceof BookshelfFragmentTwo);
        assertTrue(shelf.isVisible());
        assertTrue(home.isHidden());

        bar.selectTab(0);
        Harness.settle();
        // Returning to tab 0 reuses the same instance and adds none, so the count stays at 2.
        assertSame("the home tab keeps its fragment", home, main.getSupportFragmentManager().getFragments().get(0));
        assertTrue(home.isVisible());
        assertTrue(shelf.isHidden());
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());

        // One back press only shows the exit hint toast, and the activity keeps running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用程序", Harness.latestToast());
        assertFalse(main.isFinishing());
        controller.pause().stop().destroy();
    }
}

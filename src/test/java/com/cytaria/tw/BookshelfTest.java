/*
 * Robolectric tests of the bookshelf tab, index 2 of MainActivity's bottom bar. One test shows
 * that collecting a comic on its details screen and reading it makes it appear in favourites and
 * history, and that uncollecting removes it. The others cover the offline panel showing and
 * hiding, a late reply being kept out of the wrong list, a refused refresh closing, and a guest
 * being offered the login. Activities are built directly from the started intents, tabs are
 * switched with selectTab, and replies are let in with Harness.settle or Harness.await.
 * Connectivity is switched by setting the shadowed ConnectivityManager's active network to null
 * and back to the saved NetworkInfo.
 */
package com.cytaria.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cytaria.tw.activity.CartoonDetailsActivity;
import com.cytaria.tw.activity.LogoActivity;
import com.cytaria.tw.activity.MainActivity;
import com.cytaria.tw.activity.SeeCartoonActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubBackend;

/** The bookshelf tab with favourites and reading history. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {

    /**
     * Kept from Harness.setUp so a test can have the next request refused.
     */
    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.setUp();
    }

    /**
     * Searches from the given root, so it works on an activity's decor view and on the shelf view
     * alike.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds the details screen from an intent and settles, so the loaded comic is on screen
     * before the test clicks.
     */
    private static CartoonDetailsActivity details(Intent intent) {
        CartoonDetailsActivity activity = Robolectric.buildActivity(CartoonDetailsActivity.class, intent).setup().get();
        Harness.settle();
        return activity;
    }

    @Test
    public void collectedAndReadComicsAppearAndUncollectingRemovesTheFavourite() {
        // Logs in as the device account; without it the shelf shows the guest login prompt, as the
        // last test checks.
        Harness.deviceLogin();

        // Collect comic 101 on its details screen, then start reading it from there.
        CartoonDetailsActivity detail = details(new Intent(RuntimeEnvironment.getApplication(), CartoonDetailsActivity.class)
                .putExtra("CartoonBookId", "101").putExtra("CartoonBookName", "星火少年"));
        View root = detail.getWindow().getDecorView();
        // comment_tv_main is the collect button; the later details screen shows 已收藏 on it.
        click(root, R.id.comment_tv_main);
        Harness.settle();
        click(root, R.id.start_reading_tv_main);
        Intent read = shadowOf(detail).getNextStartedActivity();
        // The reader is built from the intent the start-reading button started; its list holds 3
        // items for comic 101.
        SeeCartoonActivity reader = Robolectric.buildActivity(SeeCartoonActivity.class, read).setup().get();
        Harness.settle();
        assertEquals(3, ((RecyclerView) reader.findViewById(R.id.recycle_seecartoon_id)).getAdapter().getItemCount());

        // MainActivity is built after collecting and reading, so the shelf's first load already
        // includes both.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.settle();
        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation_bar);
        tabs.selectTab(2);
        Harness.settle();
        View shelf = main.findViewById(R.id.loan_frame);
        RecyclerView favourites = main.findViewById(R.id.recycle_collect_recycler);
        // The favourites row shows the comic name and its tags, here 热血 冒险 with a trailing space.
        Harness.await("the favourite", () -> Harness.texts(favourites).contains("星火少年"));
        assertTrue(Harness.texts(favourites).contains("热血 冒险 "));

        // The history switch fills a separate list, recycle_history_recycler, with the reading
        // history.
        click(shelf, R.id.lin_history_id_public);
        Harness.settle();
        RecyclerView history = main.findViewById(R.id.recycle_history_recycler);
        Harness.await("the history row", () -> Harness.texts(history).contains("第1话 星火"));
        assertTrue(Harness.texts(history).contains("星火少年"));

        // Continue reading from the history row: the reader opens at the chapter read last.
        history.getChildAt(0).performClick();
        // The first history row starts the reader at the chapter read last, 10101.
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(SeeCartoonActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("10101", again.getStringExtra("mChapterId"));

        // Open the favourite and uncollect it on its details screen.
        click(shelf, R.id.lin_collect_id_public);
        // Back on favourites, the test waits for the row again before tapping it.
        Harness.await("the favourite again", () -> Harness.texts(favourites).contains("星火少年"));
        favourites.getChildAt(0).performClick();
        // The favourite row starts the details screen with CartoonBookId 101.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("101", open.getStringExtra("CartoonBookId"));
        View detail2 = details(open).getWindow().getDecorView();
        // The details screen reports the comic as collected, so the next click uncollects it.
        assertEquals("已收藏", ((android.widget.TextView) detail2.findViewById(R.id.comment_tv_main)).getText().toString());
        click(detail2, R.id.comment_tv_main);
        Harness.settle();

        // Coming back to the tab reloads it: the favourite is gone, the history stays.
        tabs.selectTab(1);
        Harness.settle();
        tabs.selectTab(2);
        Harness.settle();
        // Once the reload finds no favourite, the empty prompt 戳我去收藏吧 replaces the row.
        Harness.await("the empty favourites", () -> Harness.texts(shelf).contains("戳我去收藏吧"));
        assertFalse(Harness.texts(shelf).contains("星火少年"));
    }

    /**
     * Three checks in one flow: a favourites reply that arrives after history was chosen is not
     * shown as history, the offline panel hides once a tab loads online, and a refused refresh
     * ends with the error toast and the layout closed.
     */
    @Test
    public void aReplyForTheTabLeftIsDroppedTheOfflinePanelGoesWhenATabLoadsAndARefusedRefreshCloses() {
        Harness.deviceLogin();
        CartoonDetailsActivity detail = details(new Intent(RuntimeEnvironment.getApplication(), CartoonDetailsActivity.class)
                .putExtra("CartoonBookId", "101").putExtra("CartoonBookName", "星火少年"));
        // Collects comic 101, so the favourites reply has a row that could end up in the history
        // list.
        click(detail.getWindow().getDecorView(), R.id.comment_tv_main);
        Harness.settle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.settle();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the test can restore connectivity after going offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation_bar);
        tabs.selectTab(2);
        Harness.settle();
        View shelf = main.findViewById(R.id.loan_frame);
        tabs.selectTab(1);
        Harness.settle();
        // Back on the shelf the favourites are asked for again. Offline, the history tab sends
        // nothing, and the favourites reply still on its way is not history.
        tabs.selectTab(2);
        // The selectTab above sent the favourites request while still online; only the history
        // switch that follows runs offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(shelf, R.id.lin_history_id_public);
        Harness.settle();
        RecyclerView history = main.findViewById(R.id.recycle_history_recycler);
        // History stays empty and the offline panel shows, so the late favourites reply did not
        // land in the history list.
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.no_work_linear).getVisibility());

        // Restores the network; reloading the tab by leaving and returning must hide the offline
        // panel.
        shadowOf(cm).setActiveNetworkInfo(online);
        tabs.selectTab(1);
        Harness.settle();
        tabs.selectTab(2);
        Harness.settle();
        assertEquals(View.GONE, shelf.findViewById(R.id.no_work_linear).getVisibility());

        click(shelf, R.id.lin_collect_id_public);
        RecyclerView favourites = main.findViewById(R.id.recycle_collect_recycler);
        Harness.await("the favourite", () -> Harness.texts(favourites).contains("星火少年"));
        SmartRefreshLayout refresh = shelf.findViewById(R.id.refreshLayout);
        // backend.failNext arms one refused reply for the refresh started below.
        backend.failNext("WDHVCGBRTW");
        // The assertion requires autoRefresh to report that a refresh started.
        assertTrue(refresh.autoRefresh());
        // HomeTest.until is given both conditions: the error toast 系统异常 and the layout back at
        // RefreshState.None.
        HomeTest.until("refused refresh closed", () -> "系统异常".equals(Harness.latestToast())
                && refresh.getState() == RefreshState.None);
    }

    /**
     * No deviceLogin here, so the shelf opens as a guest, and it is offline from its first load.
     */
    @Test
    public void offlineShelfRetriesWhenTappedAndOffersAGuestTheLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.settle();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Goes offline before the tab is opened, so the shelf's first load shows the offline
        // panel.
        shadowOf(cm).setActiveNetworkInfo(null);
        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation_bar);
        tabs.selectTab(2);
        Harness.settle();
        View shelf = main.findViewById(R.id.loan_frame);
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.no_work_linear).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, tapping the panel retries the load; the panel hides and the guest
        // prompt 戳我登录 appears.
        click(shelf, R.id.no_work_linear);
        Harness.settle();
        assertEquals(View.GONE, shelf.findViewById(R.id.no_work_linear).getVisibility());
        assertTrue(Harness.texts(shelf).contains("戳我登录"));

        // The guest prompt starts LogoActivity with type 2, the same type that AccountTest's login
        // test passes.
        click(shelf, R.id.login_or_content_tv);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LogoActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("type", -1));
    }
}

/*
 * Exercises the home tab of MainActivity, a section's "more" list, the new and hot lists, and
 * search, against the seeded backend. main() registers the device through the splash screen,
 * builds MainActivity and settles; home() takes the first fragment, which must be
 * RecommendFragment. No target screen is actually launched: next() pops the intent the screen
 * asked to start and checks its class and extras. Lists are read through rows(), which takes
 * text_choice_name from each laid-out child in child order. until() advances Robolectric's clock
 * while waiting, unlike Harness.await, because the refresh layout animates.
 */
package com.cytaria.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaria.tw.activity.CartoonDetailsActivity;
import com.cytaria.tw.activity.CartoonSearchActivity;
import com.cytaria.tw.activity.HomeMoreTypeActivity;
import com.cytaria.tw.activity.HomeNewAndHeatActivity;
import com.cytaria.tw.activity.LogoActivity;
import com.cytaria.tw.activity.MainActivity;
import com.cytaria.tw.activity.OpenVipActivity;
import com.cytaria.tw.fragment.CartoonFragment;
import com.cytaria.tw.fragment.RecommendFragment;
import com.cytaria.tw.utils.SPUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home tab, a section's "more" list, the new/hot lists and the search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // Resets the backend and the app's static state; this class keeps no handle on the
        // backend.
        Harness.setUp();
    }

    private static MainActivity main() {
        Harness.deviceLogin();
        // Device login comes first, so the home screen's requests carry a registered user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.settle();
        return main;
    }

    private static View home(MainActivity main) {
        // The first fragment must be RecommendFragment; the tab test later relies on index 1 being
        // the category fragment.
        Fragment fragment = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof RecommendFragment);
        return fragment.getView();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass changes the caller's intent in place and returns it, so the extras the caller
        // put are kept.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        Harness.settle();
        return activity;
    }

    /** Like Harness.await, but lets the clock run too (the refresh layout animates). */
    static void until(String what, java.util.function.BooleanSupplier condition) {
        // At most 250 steps of 20 ms, which is 5 s of looper time, with no real sleeping; the
        // condition is checked once more for the assertion message.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static void click(View view) {
        // Asserting true from performClick also proves that a click listener was attached.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The visible TextView under root whose text is exactly this. */
    private static TextView text(View root, String text) {
        // A depth-first search that skips hidden subtrees and returns the first exact match in
        // child order, or null when there is none.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Each call pops one queued intent, so successive clicks are checked in the order they
        // were made.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("opened " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Book names of the rows (text_choice_name) in adapter order. */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so off-screen rows are missing; a row without
        // text_choice_name throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text_choice_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void homeShowsBannerAndSectionsAndOpensDetailsAndMore() {
        MainActivity main = main();
        View home = home(main);
        // Polls until the 完结佳作 section title is on screen, after which the other section texts are
        // read.
        Harness.await("sections", () -> text(home, "完结佳作") != null);
        List<String> texts = Harness.texts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("人气推荐", "新作上架", "更多", "雾城疑案", "更新", "热门", "排行")));
        // Tags under a cover are each followed by a space.
        assertTrue("tags under a cover", texts.contains("悬疑 推理 "));

        // banner page 1: type 2 "bookId-101" opens that comic
        TextView bannerTitle = text(home, "星火少年 热血连载中");
        assertNotNull(texts.toString(), bannerTitle);
        // The click goes to the title's parent, where the tap is handled; banner page 1 opens
        // comic 101.
        click((View) bannerTitle.getParent());
        Intent details = next(main, CartoonDetailsActivity.class);
        assertEquals("101", details.getStringExtra("CartoonBookId"));

        // a cover opens its comic
        click((View) text(home, "雾城疑案").getParent());
        details = next(main, CartoonDetailsActivity.class);
        assertEquals("103", details.getStringExtra("CartoonBookId"));
        assertEquals("雾城疑案", details.getStringExtra("CartoonBookName"));

        // a section's "more" opens its list
        RecyclerView sections = home.findViewById(R.id.recycler_home);
        // The second section row (index 1) is 新作上架, whose more link passes the type id s2.
        click(sections.getChildAt(1).findViewById(R.id.more_tv_id));
        Intent more = next(main, HomeMoreTypeActivity.class);
        assertEquals("新作上架", more.getStringExtra("BookTypeName"));
        assertEquals("s2", more.getStringExtra("BookTypeId"));
    }

    @Test
    public void homeShortcutsSearchBoxAndVipIcon() {
        MainActivity main = main();
        View home = home(main);

        // The two shortcuts open the same list screen and differ in mOrderBy: "2" for recently
        // updated and "1" for popular.
        click(home.findViewById(R.id.id_update));
        Intent list = next(main, HomeNewAndHeatActivity.class);
        assertEquals("最近更新", list.getStringExtra("BookTypeName"));
        assertEquals("2", list.getStringExtra("mOrderBy"));
        click(home.findViewById(R.id.id_popular));
        list = next(main, HomeNewAndHeatActivity.class);
        assertEquals("热门漫画", list.getStringExtra("BookTypeName"));
        assertEquals("1", list.getStringExtra("mOrderBy"));

        // Tapping the search box opens the search screen instead of taking input on the home tab.
        click(home.findViewById(R.id.edit_name_public));
        next(main, CartoonSearchActivity.class);
        click(home.findViewById(R.id.image_vip_public));
        next(main, OpenVipActivity.class);
        // Once logged out, the same VIP icon opens the login screen instead of the VIP screen.
        SPUtils.putString("userId", "");
        click(home.findViewById(R.id.image_vip_public));
        next(main, LogoActivity.class);

        // 排行 switches to the category tab
        click(home.findViewById(R.id.id_sort));
        Harness.settle();
        // The category tab is shown while home stays added but hidden, so both fragments remain at
        // indexes 0 and 1.
        Fragment category = main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(category instanceof CartoonFragment);
        assertTrue(category.isVisible());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
    }

    @Test
    public void moreListsTheSectionAndOpensDetails() {
        Harness.deviceLogin();
        HomeMoreTypeActivity more = start(HomeMoreTypeActivity.class,
                new Intent().putExtra("BookTypeName", "人气推荐").putExtra("BookTypeId", "s1"));
        RecyclerView list = more.findViewById(R.id.recycle_more_recycler);
        Harness.await("rows", () -> list.getChildCount() > 0);
        assertTrue(Harness.texts(more.findViewById(R.id.relative_back_bg)).contains("人气推荐"));
        // The adapter holds 4 books, though only the first two laid-out rows are compared.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("雾城疑案", "星火少年"), rows(list).subList(0, 2));
        List<String> texts = Harness.texts(list.getChildAt(0));
        // The tags and the latest chapter are joined into one text, with the view count as a
        // separate text.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("悬疑 推理  |  更新至第5话", "154000")));

        click(list.getChildAt(1));
        Intent details = next(more, CartoonDetailsActivity.class);
        assertEquals("101", details.getStringExtra("CartoonBookId"));
        assertEquals("星火少年", details.getStringExtra("CartoonBookName"));

        // The back arrow finishes the screen.
        click(more.findViewById(R.id.imag_left_back));
        assertTrue(more.isFinishing());

        // a type with no comics shows the empty panel
        HomeMoreTypeActivity none = start(HomeMoreTypeActivity.class,
                new Intent().putExtra("BookTypeName", "空").putExtra("BookTypeId", "s9"));
        // A type with no comics hides the list and shows the empty panel with its message instead.
        assertEquals(View.GONE, none.findViewById(R.id.recycle_more_recycler).getVisibility());
        assertTrue(Harness.texts(none.findViewById(R.id.null_content_linear)).contains("主人，找不到这个类型的漫画了哟"));
    }

    @Test
    public void newAndHotListsAreOrderedRefreshAndStopAtTheLastPage() {
        Harness.deviceLogin();
        HomeNewAndHeatActivity hot = start(HomeNewAndHeatActivity.class,
                new Intent().putExtra("BookTypeName", "热门漫画").putExtra("mOrderBy", "1"));
        RecyclerView list = hot.findViewById(R.id.recycle_new_heat);
        Harness.await("rows", () -> list.getChildCount() > 0);
        assertTrue(Harness.texts(hot.findViewById(R.id.relative_back_bg)).contains("热门漫画"));
        assertEquals(Arrays.asList("雾城疑案", "星火少年", "月下情书"), rows(list).subList(0, 3));
        // Seven books in total, since the following load-more pull finds no further page.
        assertEquals(7, list.getAdapter().getItemCount());

        // pull to refresh reloads page 1 in place; pulling up past the last page says so
        SmartRefreshLayout refresh = hot.findViewById(R.id.refreshLayout_new_heat);
        // autoRefresh returns true when a refresh actually starts.
        assertTrue(refresh.autoRefresh());
        // Either state is accepted because the refresh can already be finishing by the first
        // check.
        until("refreshing", () -> refresh.isRefreshing() || refresh.getState() == RefreshState.RefreshFinish);
        Harness.settle();
        // Waiting for the layout to go back to idle lets the load-more pull below start from a
        // clean state.
        until("refresh done", () -> refresh.getState() == RefreshState.None);
        // Still seven after refreshing: page 1 replaced the rows instead of being appended.
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        // Loading past the last page shows the no-more-data toast and adds nothing.
        until("load more", () -> "没有更多数据了".equals(Harness.latestToast()));
        assertEquals(7, list.getAdapter().getItemCount());

        click(list.getChildAt(0));
        assertEquals("103", next(hot, CartoonDetailsActivity.class).getStringExtra("CartoonBookId"));

        HomeNewAndHeatActivity recent = start(HomeNewAndHeatActivity.class,
                new Intent().putExtra("BookTypeName", "最近更新").putExtra("mOrderBy", "2"));
        RecyclerView recentList = recent.findViewById(R.id.recycle_new_heat);
        Harness.await("rows", () -> recentList.getChildCount() > 0);
        // Recently updated uses another order, so 猫咪侦探社 comes first.
        assertEquals(Arrays.asList("猫咪侦探社", "雾城疑案", "星火少年"), rows(recentList).subList(0, 3));
    }

    @Test
    public void searchListsWhatTheBoxHoldsWhenTypingStops() {
        Harness.deviceLogin();
        CartoonSearchActivity search = start(CartoonSearchActivity.class, new Intent());
        View empty = search.findViewById(R.id.null_content_linear);
        RecyclerView list = search.findViewById(R.id.read_comics_recycler);
        // Before any search the empty panel shows the prompt, and the bar offers 取消.
        assertTrue(Harness.texts(empty).contains("主人，输入心中所想，我来帮你找哟"));
        assertTrue(Harness.texts(search.findViewById(R.id.lay_transroot)).contains("取消"));

        // the box is retyped quickly: what it holds when typing stops is searched
        EditText box = search.findViewById(R.id.edit_name_public);
        box.setText("雾城");
        box.setText("长安");
        // Only the text present when typing stops is searched: advancing the clock 1 s fires the
        // delayed search, and settle waits for its reply.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Harness.settle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList("长安剑歌"), rows(list));

        box.setText("没有这部");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Harness.settle();
        // No match hides the list and replaces the prompt with the not-found message.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(Harness.texts(empty).contains("主人，找不到相关的漫画了哟"));

        box.setText("猫咪");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Harness.settle();
        assertEquals(Arrays.asList("猫咪侦探社"), rows(list));
        click(list.getChildAt(0));
        assertEquals("106", next(search, CartoonDetailsActivity.class).getStringExtra("CartoonBookId"));

        // an empty box lists nothing
        box.setText("");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Harness.settle();
        // An empty box hides the list again.
        assertEquals(View.GONE, list.getVisibility());

        // 取消 finishes the search screen.
        click(search.findViewById(R.id.tv_search_right_public));
        assertTrue(search.isFinishing());
    }
}

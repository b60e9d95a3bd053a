/*
 * Robolectric test of the category tab, index 1 of MainActivity's bottom bar. It checks that the
 * first page follows the highlighted default filters, that each row keeps its own collect icon,
 * and that paging through SmartRefreshLayout retries a refused page and stops at the end of the
 * list. It also narrows the list by gender, type and end state, opens a comic's details, and
 * confirms the fragment and its filters survive a tab switch. The backend gets 25 extra comics so
 * the list has a second page. Rows are read from the laid-out children's text_choice_name views,
 * while page sizes are read from the adapter count.
 */
package com.cytaria.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cytaria.tw.activity.CartoonDetailsActivity;
import com.cytaria.tw.activity.CartoonSearchActivity;
import com.cytaria.tw.activity.MainActivity;
import com.cytaria.tw.activity.OpenVipActivity;
import com.cytaria.tw.fragment.CartoonFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubBackend;

/** The category tab lists comics by type, sort, gender and end state, 20 a page. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Kept to add comics and to have one page request refused.
     */
    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.setUp();
    }

    /**
     * Asserts the view handled the click, then runs queued main-looper tasks and settles, so
     * replies reach the views before the next assertion.
     */
    private static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
        Harness.settle();
    }

    /**
     * Names of the rows currently laid out as children, in order, which can be fewer than the
     * adapter's item count.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text_choice_name)).getText().toString());
        }
        return names;
    }

    /**
     * Resource id the collect icon's drawable was created from, compared with R.mipmap.collect and
     * R.mipmap.uncollect.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.image_collect)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Current text color of a filter label, used to tell the highlighted label from the others.
     */
    private static int color(View root, int id) {
        return ((TextView) root.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void filtersChangeTheListPagingAppendsAndRowsOpenDetails() throws Exception {
        // the seed has 7 comics and a page holds 20: add less popular ones for a second page
        backend.addComics(25, "1", 1, 1);
        Harness.deviceLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.settle();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        bar.selectTab(1);
        Harness.settle();
        // The fragment at index 1 of the manager's list is the category tab; the later assertSame
        // uses the same index.
        Fragment fragment = main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(fragment instanceof CartoonFragment);
        View root = fragment.getView();
        RecyclerView types = root.findViewById(R.id.myGrid_recycler_type);
        RecyclerView list = root.findViewById(R.id.recycler_choice);
        // Six type chips and at least one row mean both the type list and the first page have
        // arrived.
        Harness.await("types and first page", () -> types.getChildCount() == 6 && list.getChildCount() > 0);
        ShadowLooper.idleMainLooper();
        // Reads the highlighted colour from orderBy_tv1, the default sort, and the normal colour
        // from orderBy_tv2.
        int orange = color(root, R.id.orderBy_tv1);
        int black = color(root, R.id.orderBy_tv2);

        // the first page follows the highlighted filters: all types, most popular first
        assertEquals("全部", ((TextView) types.getChildAt(0)).getText().toString());
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("雾城疑案", "星火少年", "月下情书"), rows(list).subList(0, 3));
        assertTrue(Harness.texts(list.getChildAt(0)).containsAll(Arrays.asList("15.4万人气", "悬疑 推理  |  更新至第5话")));

        // each row's collect icon keeps its own state
        click(list.getChildAt(0).findViewById(R.id.image_collect));
        click(list.getChildAt(1).findViewById(R.id.image_collect));
        assertEquals(R.mipmap.collect, icon(list.getChildAt(0)));
        assertEquals(R.mipmap.collect, icon(list.getChildAt(1)));
        click(list.getChildAt(0).findViewById(R.id.image_collect));
        assertEquals(R.mipmap.uncollect, icon(list.getChildAt(0)));
        assertEquals(R.mipmap.collect, icon(list.getChildAt(1)));

        // a page the server refuses is asked for again by the next pull
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // One page request is refused; the list stays at 20 items and the next pull asks for the
        // same page again.
        backend.failNext("JVVVVAVBRI");
        assertTrue(refresh.autoLoadMore());
        HomeTest.until("refused page", () -> "系统异常".equals(Harness.latestToast()));
        HomeTest.until("load more closed", () -> refresh.getState() == RefreshState.None);
        assertEquals(20, list.getAdapter().getItemCount());

        // pulling up appends the second page, then there is no more
        assertTrue(refresh.autoLoadMore());
        // Page 2 appends 12 rows: 20 + 12 = 32.
        HomeTest.until("page 2", () -> list.getAdapter().getItemCount() == 32);
        Harness.settle();
        HomeTest.until("load more closed", () -> refresh.getState() == RefreshState.None);
        // Advances the clock two seconds before reading rows, so delayed main-looper work has run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("雾城疑案", rows(list).get(0));
        // The last row, at index 31, is the 25th added comic, after the seeded ones.
        assertEquals("加更漫画25", rows(list).get(31));
        // A further pull finds nothing more; the toast says so and the count stays at 32.
        assertTrue(refresh.autoLoadMore());
        HomeTest.until("last page", () -> "没有更多数据了".equals(Harness.latestToast()));
        assertEquals(32, list.getAdapter().getItemCount());

        // gender 女生 starts again from page 1; the chosen filter turns orange
        click(root.findViewById(R.id.gender_tv3));
        assertEquals(Arrays.asList("月下情书", "猫咪侦探社"), rows(list));
        assertEquals(orange, color(root, R.id.gender_tv3));
        assertEquals(black, color(root, R.id.gender_tv1));

        // type 恋爱 narrows it further; 连载 leaves nothing
        click(types.getChildAt(2));
        // Type chip 2 is 恋爱; together with gender 女生 it leaves one comic.
        assertEquals("恋爱", ((TextView) types.getChildAt(2)).getText().toString());
        assertEquals(Arrays.asList("月下情书"), rows(list));
        // endState_tv2 leaves nothing, so the list is hidden and the empty panel shows;
        // endState_tv3 brings the row back.
        click(root.findViewById(R.id.endState_tv2));
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(Harness.texts(root.findViewById(R.id.null_content_linear)).contains("主人，搜遍也交不出货了哟"));
        click(root.findViewById(R.id.endState_tv3));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList("月下情书"), rows(list));

        // Tapping the row starts CartoonDetailsActivity with the comic's id and name as extras.
        click(list.getChildAt(0));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(CartoonDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("102", details.getStringExtra("CartoonBookId"));
        assertEquals("月下情书", details.getStringExtra("CartoonBookName"));

        // leaving the tab and coming back keeps the filters and what they list
        bar.selectTab(0);
        // Switching to tab 0 and back must keep the same fragment instance, so its filters and
        // rows stay as they were.
        Harness.settle();
        bar.selectTab(1);
        Harness.settle();
        assertSame(fragment, main.getSupportFragmentManager().getFragments().get(1));
        assertEquals(Arrays.asList("月下情书"), rows(list));
        assertEquals(orange, color(root, R.id.gender_tv3));

        // text_look_more expands the type list, and its label changes to 收起.
        click(root.findViewById(R.id.text_look_more));
        assertEquals("收起", ((TextView) root.findViewById(R.id.text_look_more)).getText().toString());
        // The search box and the VIP icon each start their own activity, checked through the next
        // started intent.
        click(root.findViewById(R.id.edit_name_public));
        assertEquals(CartoonSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(root.findViewById(R.id.image_vip_public));
        assertEquals(OpenVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

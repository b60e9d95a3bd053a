/*
 * Drives the comic details screen and the reader screen for comic 101 through Robolectric, against
 * the seeded backend that Harness.setUp resets before each test. Most tests first register a
 * device through the app's splash screen, then build an activity with the same intent extras the
 * app's other screens pass. Each interaction is a click followed by draining the main looper.
 * Harness.settle then waits until no request is in flight, so server replies have been applied
 * before anything is asserted. Assertions read view texts, visibility, recycler item counts,
 * toasts and the intent of the next activity the screen asked to start.
 */
package com.cytaria.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaria.tw.activity.CartoonDetailsActivity;
import com.cytaria.tw.activity.LogoActivity;
import com.cytaria.tw.activity.SeeCartoonActivity;
import com.cytaria.tw.utils.SPUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubBackend;

/** Comic details, the reader, and paid chapters. Comic 101 of the seed data. */
@RunWith(RobolectricTestRunner.class)
public class DetailsReaderTest {

    /**
     * Kept so a test can change server-side state partway through, such as failing a reply or
     * adding gold to a user.
     */
    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        // Reseeds the backend and clears the app's static URL map, cached JSON and toast, so state
        // from an earlier test cannot leak into this one.
        backend = Harness.setUp();
    }

    /** As the home, category and search screens open it. */
    private CartoonDetailsActivity details() {
        // The book id travels as the string "101", not an int, together with the name the
        // collapsing toolbar is expected to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartoonDetailsActivity.class)
                .putExtra("CartoonBookId", "101").putExtra("CartoonBookName", "星火少年");
        // setup() runs create, start and resume, so the screen's first requests are sent here;
        // settle then blocks until their replies have been handled.
        CartoonDetailsActivity activity = Robolectric.buildActivity(CartoonDetailsActivity.class, intent).setup().get();
        Harness.settle();
        return activity;
    }

    /** As the details, directory and bookshelf screens open it. */
    private ActivityController<SeeCartoonActivity> reader(String chapterId) {
        // mCollectStates is an int extra: the tests expect 0 for a book that is not collected and
        // 1 once it has been collected from the details screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeCartoonActivity.class)
                .putExtra("mChapterId", chapterId).putExtra("mBookId", "101").putExtra("mCollectStates", 0);
        // The controller is returned rather than the activity; callers take get() from it.
        ActivityController<SeeCartoonActivity> controller = Robolectric.buildActivity(SeeCartoonActivity.class, intent).setup();
        Harness.settle();
        return controller;
    }

    /**
     * performClick runs the listener synchronously, and idling the looper runs whatever it posted
     * (view updates, toasts); waiting for a network reply is left to Harness.settle.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException if the id is not a TextView, or a NullPointerException
        // if the view is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int pages(View root) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(R.id.recycle_seecartoon_id)).getAdapter();
        // An adapter that is not set yet counts as 0 pages, so a chapter still behind the pay
        // panel reads 0 instead of throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void detailsShowTheBookItsChaptersAndStartReadingOpensTheReader() {
        Harness.deviceLogin();
        CartoonDetailsActivity activity = details();
        View root = activity.getWindow().getDecorView();

        // The toolbar title comes from the book's name, the same value passed in the
        // CartoonBookName extra.
        assertEquals("星火少年", activity.<CollapsingToolbarLayout>findViewById(R.id.collapsing_toolbar_layout)
                .getTitle().toString());
        // Each tag is followed by one space, so two tags give a trailing space in the text.
        assertEquals("热血 冒险 ", text(root, R.id.title_tag_tv));
        assertTrue(text(root, R.id.cartoon_introduction_tv).startsWith("偏远小镇的少年"));
        assertEquals("45", text(root, R.id.comment_tv));
        assertEquals("320", text(root, R.id.praise_gray_tv));
        assertEquals("开始阅读", text(root, R.id.start_reading_tv_main));
        assertEquals("收藏", text(root, R.id.comment_tv_main));
        // The guess-you-like row fills after the first settle, so this polls until its adapter
        // holds three books.
        Harness.await("guess-you-like row", () ->
                ((RecyclerView) root.findViewById(R.id.you_like_recycler)).getAdapter().getItemCount() == 3);

        // The directory tab swaps the two panels: the chapter list shows and the details panel
        // hides.
        click(root, R.id.lin_directory_id);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_order_lin).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layout_details_lin).getVisibility());
        // The header carries the chapter count, 4 for this book, and priced chapters show their
        // price ("30金币") in their row.
        assertEquals("章节目录(4)", text(root, R.id.chapter_directory_num_tv));
        Harness.await("chapter rows", () -> Harness.texts(root).contains("第1话 星火"));
        assertTrue(Harness.texts(root).contains("30金币"));

        click(root, R.id.order_tv);
        // Toggling the order may send a request, so settle before idling the looper again to apply
        // the reply.
        Harness.settle();
        ShadowLooper.idleMainLooper();
        // After one toggle the label reads descending, and the first of the four rows is chapter 4
        // rather than chapter 1.
        assertEquals("倒序", text(root, R.id.order_tv));
        RecyclerView chapters = root.findViewById(R.id.order_recycler);
        assertEquals(4, chapters.getAdapter().getItemCount());
        Harness.await("descending rows", () -> Harness.texts(chapters).get(0).equals("第4话 觉醒"));

        // Start reading still opens the first chapter, 10101, even though the directory is now in
        // descending order, and it passes 0 because the book is not collected.
        click(root, R.id.start_reading_tv_main);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeeCartoonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10101", started.getStringExtra("mChapterId"));
        assertEquals("101", started.getStringExtra("mBookId"));
        assertEquals(0, started.getIntExtra("mCollectStates", -1));
    }

    @Test
    public void collectingThenUncollectingOnTheSameScreenRemovesTheFavourite() {
        Harness.deviceLogin();
        CartoonDetailsActivity activity = details();
        View root = activity.getWindow().getDecorView();

        // The label flips to collected at once, before any reply arrives.
        click(root, R.id.comment_tv_main);
        assertEquals("已收藏", text(root, R.id.comment_tv_main));
        // Settling between the clicks lets the collect request finish first; a second post to a
        // URL still in flight would be dropped.
        Harness.settle();
        click(root, R.id.comment_tv_main);
        assertEquals("收藏", text(root, R.id.comment_tv_main));
        Harness.settle();

        // A fresh visit asks the server: the book is no longer collected.
        View again = details().getWindow().getDecorView();
        // The label is read from a fresh details screen, so it reflects what the server now
        // reports rather than state left on the first screen.
        assertEquals("收藏", text(again, R.id.comment_tv_main));
    }

    @Test
    public void aLikeComesBackOnTheNextVisitWithoutBeingSentAgain() {
        Harness.deviceLogin();
        CartoonDetailsActivity activity = details();
        View root = activity.getWindow().getDecorView();
        // Liking raises the shown count by one, from 320 to 321.
        click(root, R.id.praise_gray_tv_main);
        Harness.settle();
        assertEquals("已点赞", text(root, R.id.praise_gray_tv_main));
        assertEquals("321", text(root, R.id.praise_gray_tv));

        // Logged out, the next visit still shows the like and does not ask for a login.
        SPUtils.putString("userId", "");
        // Clearing the queue means only what the second visit starts is checked below.
        shadowOf(activity).clearNextStartedActivities();
        CartoonDetailsActivity again = details();
        // No started activity means the second visit did not send the user to log in.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("已点赞", text(again.getWindow().getDecorView(), R.id.praise_gray_tv_main));
        assertEquals("321", text(again.getWindow().getDecorView(), R.id.praise_gray_tv));
    }

    @Test
    public void startReadingKeepsThisBooksChapterAfterASuggestionAndItsCollectStateBeforeTheRecordIdArrives() {
        Harness.deviceLogin();
        CartoonDetailsActivity activity = details();
        View root = activity.getWindow().getDecorView();
        RecyclerView suggestions = root.findViewById(R.id.you_like_recycler);
        // Waits for three laid-out child views, not just adapter items, because the next lines
        // read and click those children.
        Harness.await("suggestions", () -> suggestions.getChildCount() == 3);
        // Picks a suggestion that is not this book: if the first row mentions 星火少年, the second row
        // (index 1) is used, otherwise the first (index 0).
        int other = Harness.texts(suggestions.getChildAt(0)).contains("星火少年") ? 1 : 0;
        suggestions.getChildAt(other).performClick();
        Harness.settle();
        Intent suggested = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeeCartoonActivity.class.getName(), suggested.getComponent().getClassName());
        // The suggestion opens the reader for another book, which must not change the book that
        // start reading opens later.
        assertNotEquals("101", suggested.getStringExtra("mBookId"));

        // The collection's record id comes with a reply that fails here; uncollecting waits for it.
        backend.failNext("VYHNJKQDLR");
        // The first click collects, and settle waits for its reply, which fails here.
        click(root, R.id.comment_tv_main);
        Harness.settle();
        click(root, R.id.comment_tv_main);
        // The second click did not uncollect: the label still reads collected because the record
        // id it needs never arrived.
        assertEquals("已收藏", text(root, R.id.comment_tv_main));

        click(root, R.id.start_reading_tv_main);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("10101", started.getStringExtra("mChapterId"));
        assertEquals("101", started.getStringExtra("mBookId"));
        // Start reading carries collected state 1 from the label, and chapter 10101 of book 101
        // rather than anything from the suggestion.
        assertEquals(1, started.getIntExtra("mCollectStates", -1));
    }

    /** Native graphics, as the start command draws: the pages go through the real BitmapFactory. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readerShowsAFreeChaptersPagesAndMovesToTheNext() {
        Harness.deviceLogin(); // the splash stores the pages' base address
        // Chapter 10101 is free, so its pages load directly.
        View root = reader("10101").get().getWindow().getDecorView();
        assertEquals("第1话 星火", text(root, R.id.see_cartoon_name));
        assertEquals(3, pages(root));
        // The viewer decodes its page only when it draws; Robolectric draws no frames by itself.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Each pass draws the whole window onto an offscreen bitmap and then checks the first
        // page's viewer; before layout, findViewHolderForAdapterPosition returns null, and that is
        // treated as not loaded yet.
        Harness.await("first page drawn", () -> {
            root.draw(canvas);
            RecyclerView.ViewHolder first = ((RecyclerView) root.findViewById(R.id.recycle_seecartoon_id))
                    .findViewHolderForAdapterPosition(0);
            return first != null && ((SubsamplingScaleImageView) first.itemView).isImageLoaded();
        });

        // On the first chapter there is nothing before it, so going back only shows a toast.
        click(root, R.id.last_word_tv);
        assertEquals("暂无上一话数据", Harness.latestToast());

        // Chapter 2 is free too: two pages load and the pay panel stays hidden.
        click(root, R.id.next_words_tv);
        Harness.settle();
        assertEquals("第2话 出发", text(root, R.id.see_cartoon_name));
        assertEquals(2, pages(root));
        assertEquals(View.GONE, root.findViewById(R.id.pay_wind_linear).getVisibility());
    }

    @Test
    public void readerDirectoryKeepsTheChosenOrderAndOpensThePickedChapter() {
        // No device login here, so this reader runs as a guest.
        View root = reader("10101").get().getWindow().getDecorView();
        RecyclerView chapters = root.findViewById(R.id.order_recycler);
        // Opening the directory loads the chapters in ascending order first.
        click(root, R.id.directory_tv);
        Harness.settle();
        Harness.await("ascending rows", () -> Harness.texts(chapters).get(0).equals("第1话 星火"));

        click(root, R.id.order_tv);
        Harness.settle();
        Harness.await("descending rows", () -> Harness.texts(chapters).get(0).equals("第4话 觉醒"));

        // Closing and opening the drawer reloads it in the order its label shows.
        click(root, R.id.directory_tv);
        // This second click reopens the drawer that the first one closed, which reloads the
        // chapter list.
        click(root, R.id.directory_tv);
        Harness.settle();
        // Advancing the clock 100 ms lets delayed work from the drawer run before the rows are
        // read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("倒序", text(root, R.id.order_tv));
        assertEquals(4, chapters.getAdapter().getItemCount());
        assertEquals("第4话 觉醒", Harness.texts(chapters).get(0));

        // In descending order the rows are chapters 4, 3, 2, 1, so index 2 is chapter 2, which
        // then loads its two pages.
        chapters.getChildAt(2).performClick();
        Harness.settle();
        assertEquals("第2话 出发", text(root, R.id.see_cartoon_name));
        assertEquals(2, pages(root));
    }

    @Test
    public void pricedChapterShowsThePayPanelRefusesAShortBalanceAndSellsWithGold() {
        // The userId is kept so the backend can credit this same user with gold later.
        String userId = Harness.deviceLogin();
        View root = reader("10103").get().getWindow().getDecorView();

        // A priced chapter opens on the pay panel with no pages loaded, showing the chapter name,
        // a 0 balance and the 30 gold price.
        assertEquals(View.VISIBLE, root.findViewById(R.id.pay_wind_linear).getVisibility());
        assertEquals(0, pages(root));
        assertEquals("第3话 试炼", text(root, R.id.cartoon_chapter_name));
        assertEquals("账户剩余金币：0金币", text(root, R.id.integral_tv));
        assertEquals("支付 30 金币", text(root, R.id.gold_tv));

        // A balance of 0 is below 30, so buying is refused with a toast and the panel stays.
        click(root, R.id.pay_chapter_tv);
        Harness.settle();
        assertEquals("金币不足，请先充值", Harness.latestToast());
        assertEquals(View.VISIBLE, root.findViewById(R.id.pay_wind_linear).getVisibility());
        assertEquals(0, pages(root));

        // With 50 gold the balance covers the 30 price, so the purchase succeeds, the panel hides
        // and the chapter's three pages load.
        backend.addGold(userId, 50);
        click(root, R.id.pay_chapter_tv);
        Harness.settle();
        assertEquals("购买成功", Harness.latestToast());
        assertEquals(View.GONE, root.findViewById(R.id.pay_wind_linear).getVisibility());
        assertEquals("第3话 试炼", text(root, R.id.see_cartoon_name));
        assertEquals(3, pages(root));
    }

    @Test
    public void guestGetsThePayPanelButCannotBuyAndAnExpiredLoginOpensLogin() {
        // No device login: a guest reads free chapters only and can neither see a price nor buy.
        View root = reader("10103").get().getWindow().getDecorView();
        // A guest still gets the pay panel for a priced chapter.
        assertEquals(View.VISIBLE, root.findViewById(R.id.pay_wind_linear).getVisibility());
        click(root, R.id.pay_chapter_tv);
        Harness.settle();
        // Tapping pay as a guest loads nothing.
        assertEquals(0, pages(root));

        // A userId that the backend does not know stands for an expired login.
        SPUtils.putString("userId", "999999");
        SeeCartoonActivity expired = reader("10101").get();
        Intent started = shadowOf(expired).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LogoActivity.class.getName(), started.getComponent().getClassName());
        // Exactly one start is queued, the login screen, and no pages load even though chapter
        // 10101 is free.
        assertNull(shadowOf(expired).getNextStartedActivity());
        assertEquals(0, pages(expired.getWindow().getDecorView()));
    }
}

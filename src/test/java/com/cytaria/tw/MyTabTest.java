/*
 * Robolectric tests of the My tab and the screens it leads to (wallet, pay and gold records, VIP
 * and gold top-up, customer-service popup), run against the StubBackend that Harness.setUp returns
 * before each test. Each test logs in a device user and puts server state in place through the
 * backend's hooks, such as addGold and markOrderPaid. It then builds the activities and checks
 * shown texts, stored preferences and the intents the screens start. Robolectric queues started
 * intents per activity, so openMyTab empties that queue first and opens() pops exactly one intent
 * per click, which makes the order of clicks and checks matter.
 */
package com.cytaria.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cytaria.tw.activity.GoldOrPayRecordingActivity;
import com.cytaria.tw.activity.LogoActivity;
import com.cytaria.tw.activity.MainActivity;
import com.cytaria.tw.activity.MyWalletActivity;
import com.cytaria.tw.activity.OpenVipActivity;
import com.cytaria.tw.activity.RegisteredActivity;
import com.cytaria.tw.fragment.BookshelfFragmentTwo;
import com.cytaria.tw.fragment.MyFragment;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubBackend;

/** The My tab, the wallet, the records, VIP and gold top-up, the customer-service popup. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * Set from Harness.setUp before each test; tests call its hooks to give a user gold or to mark
     * an order paid.
     */
    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.setUp();
    }

    private static View openMyTab(MainActivity main) {
        // Once settled, the loop below pops each intent already queued for main.
        // getNextStartedActivity removes what it returns, so an empty body is enough, and later
        // opens() calls then see only intents their own clicks started.
        Harness.settle();
        // The splash's start of MainActivity is still queued.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        // Tab 3 must yield a MyFragment with a created view; polling instead of asserting at once
        // allows for the fragment being added after selectTab returns.
        Harness.await("my tab", () -> myFragment(main) != null && myFragment(main).getView() != null);
        return myFragment(main).getView();
    }

    /**
     * Searches the activity's fragments on each call and returns null until a MyFragment is added,
     * which the await in openMyTab relies on.
     */
    private static MyFragment myFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        return null;
    }

    /**
     * Idling the main looper runs what the click posted to the main thread, so the caller's next
     * check sees its effect.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Pops only the next queued intent, so if the click started nothing but an older intent was
     * still queued, that one would be checked instead; this is why openMyTab drains the queue
     * first. The intent is returned so callers can check its extras.
     */
    private static Intent opens(Activity from, View root, int id, Class<?> screen) {
        click(root, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen opens for " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id Robolectric recorded when the image's drawable was loaded, so tests
     * can compare it with R.mipmap.on or R.mipmap.off.
     */
    private static int drawn(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myTabShowsUserInfoAndItsRowsOpenTheirScreens() {
        // Store.newUser names a new user 漫友 plus its id and leaves its phone empty; the texts
        // checked below reflect both.
        String userId = Harness.deviceLogin();
        // Store.addGold raises the balance to 50 and records it, so the gold field must read 50
        // once user info has arrived.
        backend.addGold(userId, 50);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = openMyTab(main);
        TextView gold = my.findViewById(R.id.coupon_money_tv);
        Harness.await("user info", () -> "50".equals(gold.getText().toString()));
        List<String> texts = Harness.texts(my);
        assertTrue(texts.toString(), texts.contains("漫友" + userId));
        assertTrue(texts.contains("ID:" + userId));
        // A user with no paid VIP order gets isVip 0 and an empty phone from Store.userInfo, hence
        // the not-opened VIP state and the unbound phone row.
        assertTrue(texts.contains("未开通"));
        assertTrue(texts.contains("开通VIP"));
        assertTrue(texts.contains("未绑定"));
        // What the VIP screen shows about the user comes from here.
        assertEquals("漫友" + userId, SPUtils.getString("mUserName"));
        // The default -1 makes a missing key fail the check instead of passing as 0.
        assertEquals(0, SPUtils.getInt("mUserIsVip", -1));

        opens(main, my, R.id.set_up_relative, MyWalletActivity.class);
        Intent pay = opens(main, my, R.id.order_line_imag, GoldOrPayRecordingActivity.class);
        // The default 0 keeps a missing extra from passing: the pay record list is type 1 and the
        // gold list is type 2.
        assertEquals(1, pay.getIntExtra("titleType", 0));
        assertEquals("支付记录", pay.getStringExtra("titleName"));
        Intent golds = opens(main, my, R.id.my_coupon_line, GoldOrPayRecordingActivity.class);
        assertEquals(2, golds.getIntExtra("titleType", 0));
        assertEquals("金币明细", golds.getStringExtra("titleName"));
        opens(main, my, R.id.open_vip_relative, OpenVipActivity.class);
        // The default -1 keeps a missing mJumpType from passing; the phone row must send 1.
        assertEquals(1, opens(main, my, R.id.real_binding_phone, RegisteredActivity.class).getIntExtra("mJumpType", -1));
        click(my, R.id.login_registered_lin);
        click(my, R.id.daily_task_line);
        click(my, R.id.invite_friends_relative);
        click(my, R.id.write_invite_friends_relative);
        // One null is enough: any of the four clicks above that started a screen would have queued
        // an intent, and the first of them would be returned here.
        assertNull("logged in, the login row and the rows without a screen open nothing",
                shadowOf(main).getNextStartedActivity());

        // The history row starts no activity; it switches main to the bookshelf tab, so the check
        // is for a visible BookshelfFragmentTwo and a hidden MyFragment.
        click(my, R.id.history_record_line);
        Harness.await("bookshelf tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof BookshelfFragmentTwo && f.isVisible()) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(myFragment(main).isHidden());

        // Logged out, the login and VIP rows both lead to the login screen.
        SPUtils.putString("userId", "");
        // An empty userId counts as logged out. The hidden fragment's rows still respond, because
        // performClick calls the listener whatever the view's visibility.
        opens(main, my, R.id.login_registered_lin, LogoActivity.class);
        opens(main, my, R.id.open_vip_relative, LogoActivity.class);
    }

    @Test
    public void walletShowsGoldAndTheAutoBuySwitchIsKeptOnTheServer() {
        String userId = Harness.deviceLogin();
        // This user starts with autoBuy 0 on the server, which the off icon checked below
        // reflects.
        backend.addGold(userId, 120);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        Harness.await("balance", () -> "120".equals(text(wallet, R.id.gold_balance_tv)));
        assertEquals("设置", text(wallet, R.id.titile_name_tv));
        ImageView autoBuy = wallet.findViewById(R.id.image_fingerprint);
        assertEquals(R.mipmap.off, drawn(autoBuy));

        // Tapping the row flips the switch; after settling, both the icon and the local
        // SetAutomaticPurchase preference must read on.
        wallet.findViewById(R.id.line_fingerprint).performClick();
        Harness.settle();
        assertEquals(R.mipmap.on, drawn(autoBuy));
        assertEquals(1, SharedPreferencesUtil.getInstance().getInt("SetAutomaticPurchase", 0));

        // With the local value lost, a new wallet shows the server's value.
        SharedPreferencesUtil.getInstance().saveInt("SetAutomaticPurchase", 0);
        // With the local value set back to 0, the test expects the on icon and the preference
        // restored to 1 from the autoBuy the server keeps, which Store.setAutoBuy stored and
        // Store.userInfo reports.
        MyWalletActivity again = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        Harness.settle();
        assertEquals(R.mipmap.on, drawn((ImageView) again.findViewById(R.id.image_fingerprint)));
        assertEquals(1, SharedPreferencesUtil.getInstance().getInt("SetAutomaticPurchase", 0));

        // The decor view serves as root so opens() can find the wallet's rows by id.
        View root = again.getWindow().getDecorView();
        assertEquals(1, opens(again, root, R.id.real_pay_recording, GoldOrPayRecordingActivity.class).getIntExtra("titleType", 0));
        assertEquals(2, opens(again, root, R.id.real_gold_details, GoldOrPayRecordingActivity.class).getIntExtra("titleType", 0));
        opens(again, root, R.id.top_up_tv, OpenVipActivity.class);
    }

    @Test
    public void recordsListGoldRecordsAndShowAnEmptyStateWithoutPayments() {
        String userId = Harness.deviceLogin();
        // One addGold call leaves exactly one gold record: note 系统赠送金币, amount 30 and 30
        // remaining, which the row must show as +30 and 剩余：30.
        backend.addGold(userId, 30);
        Context app = RuntimeEnvironment.getApplication();

        // titleType 2 selects the gold record list, and titleName sets the title checked below.
        GoldOrPayRecordingActivity golds = Robolectric.buildActivity(GoldOrPayRecordingActivity.class,
                new Intent(app, GoldOrPayRecordingActivity.class).putExtra("titleName", "金币明细").putExtra("titleType", 2))
                .setup().get();
        RecyclerView list = golds.findViewById(R.id.recycle_goldOrPay_recycler);
        Harness.await("gold rows", () -> list.getChildCount() == 1);
        List<String> row = Harness.texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("系统赠送金币"));
        assertTrue(row.contains("+30"));
        assertTrue(row.contains("剩余：30"));
        assertEquals("金币明细", text(golds, R.id.titile_name_tv));

        // This user has created no orders, so Store.payRecords returns an empty list and the
        // screen must show its empty state and hide the refresh layout.
        GoldOrPayRecordingActivity pays = Robolectric.buildActivity(GoldOrPayRecordingActivity.class,
                new Intent(app, GoldOrPayRecordingActivity.class).putExtra("titleName", "支付记录").putExtra("titleType", 1))
                .setup().get();
        View empty = pays.findViewById(R.id.null_content_linear);
        Harness.await("empty state", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无消费记录哟", text(pays, R.id.text_cartoon));
        assertEquals("点我刷新", text(pays, R.id.login_or_content_tv));
        assertEquals(View.GONE, pays.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void goldRecordsLoadTwentyAPageAndStopAtTheLast() {
        String userId = Harness.deviceLogin();
        // Twenty-five single-gold records. Store.goldRecords pages by 20 unless a pageSize is
        // sent, and the test expects pages of 20 and 5.
        for (int i = 0; i < 25; i++) {
            backend.addGold(userId, 1);
        }
        GoldOrPayRecordingActivity golds = Robolectric.buildActivity(GoldOrPayRecordingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoldOrPayRecordingActivity.class)
                        .putExtra("titleName", "金币明细").putExtra("titleType", 2))
                .setup().get();
        RecyclerView list = golds.findViewById(R.id.recycle_goldOrPay_recycler);
        SmartRefreshLayout refresh = golds.findViewById(R.id.refreshLayout);
        Harness.await("first page", () -> list.getAdapter().getItemCount() == 20);
        // The footer animates before it asks for the next page, so the clock has to move.
        assertTrue(refresh.autoLoadMore());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Page 2 holds records 21 to 25. In page(), from = (2 - 1) * 20 = 20 and to = min(25, 40)
        // = 25, and isLast is true since 2 >= (25 + 19) / 20 = 2.
        Harness.await("second page", () -> list.getAdapter().getItemCount() == 25);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(refresh.isLoading());
        // A further load must end in the no-more-data toast and leave the count at 25. A page 3
        // request would get an empty list, since from = min(25, 40) = 25.
        assertTrue(refresh.autoLoadMore());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("没有更多数据了", Harness.latestToast());
        Harness.settle();
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void aPaidVipOrderShowsOnTheMyTabAndTheVipScreen() {
        Harness.deviceLogin();
        OpenVipActivity vip = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.vip_pay_recyclerview);
        // The three VIP plans must be listed before the first can be chosen; WeChat is then picked
        // as the channel.
        Harness.await("products", () -> plans.getChildCount() == 3);
        plans.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        vip.findViewById(R.id.wx_pay_rela).performClick();
        ShadowLooper.idleMainLooper();
        vip.findViewById(R.id.pay_tv).performClick();
        Harness.settle();
        // Paying starts an activity whose data is the order's pay URL. Store.createOrder builds
        // that as base + /pay/ + orderNum, so the text after the last slash is the order number.
        String payUrl = shadowOf(vip).getNextStartedActivity().getDataString();
        // Only the test's own hook stands for a payment arriving.
        backend.markOrderPaid(payUrl.substring(payUrl.lastIndexOf('/') + 1));
        // 30 * 86,400,000 ms is thirty days. For a user with no VIP yet, markOrderPaid sets vipDue
        // to max(vipDue, paid time) + days * 86,400,000 ms, and only the yyyy-MM-dd part is
        // compared.
        String due = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86_400_000L));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = openMyTab(main);
        TextView state = my.findViewById(R.id.vip_type_tv);
        // The My tab must show 到期: with that date, the VIP badge and the plan name VIP月卡, which
        // markOrderPaid stores as vipName.
        Harness.await("VIP state", () -> ("到期:" + due).equals(state.getText().toString()));
        assertEquals(View.VISIBLE, my.findViewById(R.id.imag_vip).getVisibility());
        assertEquals("VIP月卡", ((TextView) my.findViewById(R.id.vip_name_tv)).getText().toString());

        OpenVipActivity again = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        // Checked right after setup with no await, so a new VIP screen must show the due date as
        // soon as it is created.
        assertEquals("漫画VIP：" + due, text(again, R.id.vip_prompt_tv));
    }

    @Test
    public void topUpListsProductsCreatesOrdersAndTheUserStaysUnpaid() {
        String userId = Harness.deviceLogin();
        OpenVipActivity vip = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        RecyclerView golds = vip.findViewById(R.id.vip_gold_recyclerview);
        RecyclerView plans = vip.findViewById(R.id.vip_pay_recyclerview);
        // Both lists must show three items before the texts are read.
        Harness.await("products", () -> golds.getChildCount() == 3 && plans.getChildCount() == 3);
        List<String> texts = Harness.texts(vip.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("600金币"));
        assertTrue(texts.contains("VIP月卡"));
        assertTrue(texts.contains("25.00元"));
        assertTrue(texts.contains("您还不是VIP会员，开通后可漫画任意看"));
        // The total starts at ￥6.00, the price of the gold product selected by default.
        assertEquals("总计：￥6.00", text(vip, R.id.pay_amount_tv));

        // The WeChat app channel of the default gold product: the order goes to the WeChat SDK,
        // which is not installed here, so nothing more happens and the screen stays.
        vip.findViewById(R.id.pay_tv).performClick();
        Harness.settle();
        // The screen stays open after the WeChat SDK channel, unlike the Alipay path below, which
        // finishes it.
        assertFalse(vip.isFinishing());

        // A VIP plan paid with Alipay opens its pay page in the browser.
        plans.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        vip.findViewById(R.id.zfb_pay_rela).performClick();
        ShadowLooper.idleMainLooper();
        // With Alipay the plan costs 23.00 against its listed 25.00, so the discount reads 25.00 -
        // 23.00 = 2.00. Store.createOrder likewise charges zfbPrice for type ZFB and price
        // otherwise.
        assertEquals("总计：￥23.00", text(vip, R.id.pay_amount_tv));
        assertEquals("已优惠：￥2.00", text(vip, R.id.discount_amount_tv));
        vip.findViewById(R.id.pay_tv).performClick();
        Harness.settle();
        Intent browser = shadowOf(vip).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser intent carries the server's pay page for the new order.
        assertTrue(browser.getDataString().startsWith(backend.baseUrl() + "/pay/"));
        assertTrue(vip.isFinishing());

        // Nothing is paid: both orders are listed as the server holds them, gold and VIP are unchanged.
        GoldOrPayRecordingActivity pays = Robolectric.buildActivity(GoldOrPayRecordingActivity.class,
                new Intent(vip, GoldOrPayRecordingActivity.class).putExtra("titleName", "支付记录").putExtra("titleType", 1))
                .setup().get();
        RecyclerView list = pays.findViewById(R.id.recycle_goldOrPay_recycler);
        // Store.payRecords lists a user's orders newest first, so row 0 is the Alipay VIP order
        // and row 1 the earlier gold order. The second row also shows that the WeChat click
        // created an order.
        Harness.await("pay rows", () -> list.getChildCount() == 2);
        assertTrue(Harness.texts(list.getChildAt(0)).contains("VIP月卡"));
        assertTrue(Harness.texts(list.getChildAt(0)).contains("23.00元"));
        assertTrue(Harness.texts(list.getChildAt(1)).contains("600金币"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = openMyTab(main);
        Harness.await("user info", () -> Harness.texts(my).contains("ID:" + userId));
        // Neither order was marked paid, so gold stays 0 and the VIP state stays not opened.
        assertEquals("0", ((TextView) my.findViewById(R.id.coupon_money_tv)).getText().toString());
        assertEquals("未开通", ((TextView) my.findViewById(R.id.vip_type_tv)).getText().toString());
        assertEquals(0, SPUtils.getInt("mUserIsVip", -1));
    }

    @Test
    public void customerServicePopupListsOpenContactsAndCopiesOne() {
        Harness.deviceLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = openMyTab(main);
        click(my, R.id.customer_service_relative);
        // The popup is read from the application's shadow, which records the last PopupWindow
        // shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // view_main must be visible while the popup is open and gone once it is closed.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_main).getVisibility());
        RecyclerView contacts = popup.getContentView().findViewById(R.id.recycler_service);
        // Only the two open customer-service entries of the config are listed; the closed email
        // entry is left out.
        Harness.await("contacts", () -> contacts.getChildCount() == 2);
        List<String> texts = Harness.texts(popup.getContentView());
        assertTrue(texts.toString(), texts.contains("客服QQ"));
        assertTrue(texts.contains("manhua_kefu"));
        assertFalse("a closed contact is not listed", texts.contains("客服邮箱"));

        contacts.getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the first contact copies its value 800000001 to the clipboard and shows the
        // copy_is_ok toast.
        assertEquals("800000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copy_is_ok), Harness.latestToast());

        popup.getContentView().findViewById(R.id.image_close).performClick();
        assertFalse(popup.isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.view_main).getVisibility());
    }
}

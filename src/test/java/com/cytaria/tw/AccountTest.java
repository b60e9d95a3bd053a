/*
 * Robolectric tests drive the account screens through their own widgets: login, registration,
 * binding a phone to the device account, SMS password reset, password change and the agreement
 * page. Results are checked against the StubBackend from Harness.setUp and the values SPUtils
 * stores. Every screen is built through open, which records its controller in opened so tearDown
 * can destroy them newest first. Tests type into fields and click with click, which also runs the
 * main looper. They read the next started intent with next and then build that screen themselves.
 * The Events subscriber on the default EventBus collects every MessageEvent bundle, and any
 * MyRegosterThreadUtil countdown is closed before and after each test.
 */
package com.cytaria.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaria.tw.X5Tencent.X5WebView;
import com.cytaria.tw.X5Tencent.X5WebViewActivity;
import com.cytaria.tw.activity.ForgetPasswordActivity;
import com.cytaria.tw.activity.LogoActivity;
import com.cytaria.tw.activity.MainActivity;
import com.cytaria.tw.activity.RegisteredActivity;
import com.cytaria.tw.activity.UpDateActivity;
import com.cytaria.tw.bean.UserInfo;
import com.cytaria.tw.utils.MyRegosterThreadUtil;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubBackend;

/** Login, register/bind, password reset and change, and the agreement page, against the backend stub. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * One phone and password shared by the tests; PHONE has 11 digits, and loginRefusesBadInput
     * drops one digit to get a number that is refused.
     */
    private static final String PHONE = "13800138000";
    private static final String PWD = "abc12345";

    /**
     * Set in setUp from Harness.setUp; tests read SMS codes and the base URL from it and make
     * requests fail through it.
     */
    private StubBackend backend;
    /**
     * Controllers of every activity built by open, in build order, so tearDown can walk them in
     * reverse.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Registered with the default EventBus in setUp and unregistered in tearDown, so it only sees
     * events from the current test.
     */
    private final Events events = new Events();

    /** Collects what the screens post on the event bus. */
    public static class Events {
        /**
         * Bundles in posting order; tests read the last one, or clear the list before an action
         * and read index 0.
         */
        final List<Bundle> got = new ArrayList<>();

        /**
         * EventBus calls this for each posted MessageEvent while the instance is registered; no
         * threadMode is given, so it runs on the posting thread.
         */
        @Subscribe
        public void on(MessageEvent event) {
            got.add(event.getBundle());
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = Harness.setUp();
        // Closes any countdown an earlier test left running before this test opens a screen.
        stopCountdown();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // Unregisters before the screens are torn down, so events posted during destroy are not
        // collected.
        EventBus.getDefault().unregister(events);
        stopCountdown();
        // Walks opened newest first, so a screen opened from another screen is destroyed before
        // the screen that opened it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            // Skips controllers that a test already destroyed itself, such as the web page in
            // agreementPageFromRegistration.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Advances the main looper one second, so work that destroy posted with a short delay
        // still runs inside this test.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void loginStoresUserPostsEventAndCloses() {
        // Registers first so the login has an account; the userId it returns is what the login
        // must restore.
        String userId = register(PHONE, PWD);
        // Clears the stored user, so userId, phone and token checked below can only come from this
        // login.
        SPUtils.unLogin(null);
        // as the bookshelf opens it: the login event carries type 2
        LogoActivity logo = open(LogoActivity.class, new Intent().putExtra("type", 2));
        type(logo, R.id.phone_num_edit, PHONE);
        type(logo, R.id.pwd_num_edit, PWD);
        // Toggles password visibility; the next assertion expects HideReturnsTransformationMethod,
        // which shows the password as plain text.
        click(logo, R.id.image_show_and_hide);
        assertTrue(((EditText) logo.findViewById(R.id.pwd_num_edit)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // The screen finishes only when the backend accepts the login, so the await waits on
        // isFinishing.
        click(logo, R.id.logo_tv);
        Harness.await("login closes the screen", logo::isFinishing);
        assertEquals(userId, SPUtils.getString("userId"));
        assertEquals(PHONE, SPUtils.getString("phone"));
        assertFalse(SPUtils.getString("userToken").isEmpty());
        // Takes the last collected event, so events posted earlier, for example while registering,
        // do not affect the checks.
        Bundle event = events.got.get(events.got.size() - 1);
        assertEquals("LoginActivity", event.getString("flag"));
        assertEquals(2, event.getInt("type"));
        assertEquals(userId, ((UserInfo) event.getSerializable("userInfo")).getUserId());
    }

    @Test
    public void registerFromLoginStoresUserAndOpensMain() {
        // Empty intent, so LogoActivity gets no type extra here.
        LogoActivity logo = open(LogoActivity.class, new Intent());
        click(logo, R.id.register_account_tv);
        // next asserts the started intent targets RegisteredActivity; Robolectric only records
        // started activities, so the test builds the screen from that intent.
        RegisteredActivity reg = open(RegisteredActivity.class, next(logo, RegisteredActivity.class));
        // This title is shown when no mJumpType is given; bindPhoneKeepsTheDeviceAccount expects
        // the binding title instead.
        assertTrue(Harness.texts(reg.getWindow().getDecorView()).contains("注册账户"));
        type(reg, R.id.register_phone_num_edit, PHONE);
        type(reg, R.id.register_pwd_num_edit, PWD);
        click(reg, R.id.register_ok_tv);
        Harness.await("registration closes the screen", reg::isFinishing);
        assertFalse(SPUtils.getString("userId").isEmpty());
        assertEquals(PHONE, SPUtils.getString("phone"));
        // Successful registration also starts MainActivity; next asserts that before the toast is
        // checked.
        next(reg, MainActivity.class);
        assertEquals("注册成功！", Harness.latestToast());
    }

    @Test
    public void bindPhoneKeepsTheDeviceAccount() {
        // Harness.deviceLogin returns the device account's userId, which the binding must keep.
        String deviceUser = Harness.deviceLogin();
        // mJumpType 1 opens the screen in binding mode, with its own title and the device ID shown
        // as ID:<userId>.
        RegisteredActivity reg = open(RegisteredActivity.class, new Intent().putExtra("mJumpType", 1));
        List<String> texts = Harness.texts(reg.getWindow().getDecorView());
        assertTrue(texts.contains("账户手机号绑定"));
        assertTrue(texts.contains("ID:" + deviceUser));
        type(reg, R.id.register_phone_num_edit, PHONE);
        type(reg, R.id.register_pwd_num_edit, PWD);
        click(reg, R.id.register_ok_tv);
        Harness.await("binding closes the screen", reg::isFinishing);
        // After binding, the userId is still the device account's; only the phone has been added.
        assertEquals(deviceUser, SPUtils.getString("userId"));
        assertEquals(PHONE, SPUtils.getString("phone"));
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() {
        // The account must exist and be logged out before the reset flow starts from the login
        // screen.
        register(PHONE, PWD);
        SPUtils.unLogin(null);
        LogoActivity logo = open(LogoActivity.class, new Intent());
        click(logo, R.id.forget_pwd_tv);
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, next(logo, ForgetPasswordActivity.class));
        type(forget, R.id.forgetpwd_phone_num_edit, PHONE);
        // Requesting a code starts a countdown on the same button; the await waits for its text to
        // end with the seconds suffix.
        click(forget, R.id.forgetpwd_captcha_tv);
        TextView captcha = forget.findViewById(R.id.forgetpwd_captcha_tv);
        Harness.await("the code is sent and the resend button counts down", () -> captcha.getText().toString().endsWith("秒后重试"));
        assertEquals("短信验证码发送成功", Harness.latestToast());
        assertFalse(captcha.isEnabled());
        // Uses the code the backend generated for this phone, so the test does not depend on the
        // code's value.
        type(forget, R.id.forgetpwd_captcha_edit, backend.smsCode(PHONE));
        type(forget, R.id.forgetpwd_num_edit, "new12345");
        click(forget, R.id.forgetpwd_ok_tv);
        Harness.await("the reset closes the screen", forget::isFinishing);
        assertEquals("密码重置成功，请重新登录", Harness.latestToast());

        // Each login call opens a fresh LogoActivity; the old password must now be refused and the
        // new one accepted.
        assertFalse("old password refused", login(PHONE, PWD));
        assertTrue("new password accepted", login(PHONE, "new12345"));
    }

    @Test
    public void changePasswordShowsPhoneAndCloses() {
        register(PHONE, PWD);
        // Opened right after register, so the phone the screen shows is the one stored by
        // registration.
        UpDateActivity update = open(UpDateActivity.class, new Intent());
        assertEquals(PHONE, ((TextView) update.findViewById(R.id.update_phone_num_tv)).getText().toString());
        type(update, R.id.oldpwd_num_edit, PWD);
        type(update, R.id.newpwd_num_edit, "new12345");
        click(update, R.id.updatepwd_ok_tv);
        Harness.await("the change closes the screen", update::isFinishing);
        assertEquals("密码修改成功", Harness.latestToast());
        assertTrue("new password accepted", login(PHONE, "new12345"));
    }

    @Test
    public void agreementPageFromRegistration() {
        Harness.deviceLogin(); // the splash stores the page addresses from the app config
        // mJumpType 0 selects registration mode, the same mode the register helper uses.
        RegisteredActivity reg = open(RegisteredActivity.class, new Intent().putExtra("mJumpType", 0));
        // The protocol text is a Spanned; the first ClickableSpan covering characters 11 to 15 is
        // the agreement link, and the test calls its onClick directly.
        TextView protocol = reg.findViewById(R.id.register_protocol_tv);
        ((Spanned) protocol.getText()).getSpans(11, 15, ClickableSpan.class)[0].onClick(protocol);
        // The span's click starts X5WebViewActivity; next checks that before the page is built.
        X5WebViewActivity page = open(X5WebViewActivity.class, next(reg, X5WebViewActivity.class));
        // Expected address: the stored protectUserUrl followed by the app name as the name query
        // parameter.
        String url = SPUtils.getString("protectUserUrl") + "?name=" + reg.getString(R.string.app_name);
        // The stored address must start with the backend's base URL, so the page is loaded from
        // the backend.
        assertTrue(url.startsWith(backend.baseUrl()));
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.titile_name_tv)).getText().toString());
        X5WebView web = page.findViewById(R.id.id_wv_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The browser button starts an ACTION_VIEW intent carrying the same address as its data.
        click(page, R.id.browser_tv);
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(url), browser.getData());

        // Clears earlier events so the event posted by the back button is at index 0.
        events.got.clear();
        click(page, R.id.imag_left_back);
        assertTrue(page.isFinishing());
        assertEquals("X5WebViewActivity_reg", events.got.get(0).getString("flag"));
        // the web view is destroyed 500 ms after the screen
        ActivityController<?> c = opened.get(opened.size() - 1);
        // Destroys the page here and advances one second, so the delayed web view teardown runs
        // inside this test; tearDown then skips this controller.
        c.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void loginRefusesBadInput() {
        register(PHONE, PWD);
        SPUtils.unLogin(null);
        LogoActivity logo = open(LogoActivity.class, new Intent());
        // Ten digits, one short of PHONE, so the phone check refuses it.
        type(logo, R.id.phone_num_edit, "1380013800");
        type(logo, R.id.pwd_num_edit, PWD);
        click(logo, R.id.logo_tv);
        assertEquals("请输入正确手机号", Harness.latestToast());
        type(logo, R.id.phone_num_edit, PHONE);
        type(logo, R.id.pwd_num_edit, "");
        click(logo, R.id.logo_tv);
        assertEquals("请输入密码", Harness.latestToast());
        // Neither refusal closes the screen or stores a userId.
        assertFalse(logo.isFinishing());
        assertTrue(SPUtils.getString("userId").isEmpty());
    }

    @Test
    public void resetRefusesUnknownPhoneAndWrongCode() {
        register(PHONE, PWD);
        // Opened directly with an empty intent, while the account from register is still stored.
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, new Intent());
        TextView captcha = forget.findViewById(R.id.forgetpwd_captcha_tv);
        type(forget, R.id.forgetpwd_phone_num_edit, "13900139000");
        click(forget, R.id.forgetpwd_captcha_tv);
        // There is no screen closing to wait for here, so Harness.settle is used instead of
        // Harness.await.
        Harness.settle();
        assertEquals("该手机号未注册", Harness.latestToast());
        assertEquals("no countdown after a refused request", "获取验证码", captcha.getText().toString());

        type(forget, R.id.forgetpwd_phone_num_edit, PHONE);
        click(forget, R.id.forgetpwd_captcha_tv);
        Harness.settle();
        String code = backend.smsCode(PHONE);
        // Picks a six-digit code different from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(forget, R.id.forgetpwd_captcha_edit, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.forgetpwd_num_edit, "new12345");
        click(forget, R.id.forgetpwd_ok_tv);
        Harness.settle();
        assertEquals("验证码错误", Harness.latestToast());
        assertFalse("a wrong code does not look like success", forget.isFinishing());
        assertTrue("the old password still works", login(PHONE, PWD));
    }

    // ------------------------------------------------------------------ helpers

    /** Registers through the app's registration screen; returns the new userId. */
    private String register(String phone, String pwd) {
        // mJumpType 0 selects registration; the screen finishes only when registration succeeds.
        RegisteredActivity reg = open(RegisteredActivity.class, new Intent().putExtra("mJumpType", 0));
        type(reg, R.id.register_phone_num_edit, phone);
        type(reg, R.id.register_pwd_num_edit, pwd);
        click(reg, R.id.register_ok_tv);
        Harness.await("registration", reg::isFinishing);
        // Reads the userId that the registration screen stored in SPUtils.
        return SPUtils.getString("userId");
    }

    /** Tries a login through the login screen; true if it was accepted. */
    private boolean login(String phone, String pwd) {
        LogoActivity logo = open(LogoActivity.class, new Intent());
        type(logo, R.id.phone_num_edit, phone);
        type(logo, R.id.pwd_num_edit, pwd);
        click(logo, R.id.logo_tv);
        // A refused login never finishes the screen, so there is nothing to await; after settling,
        // isFinishing tells the outcome.
        Harness.settle();
        return logo.isFinishing();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Sets the component to cls, which empty intents need and intents returned by next already
        // match.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        // Robolectric's setup runs create, start, postCreate, resume and visible, so the views are
        // ready for findViewById.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Recorded so tearDown destroys it, unless the test already did.
        opened.add(c);
        return c.get();
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Takes the next started intent off the shadow's queue; if nothing was started the result
        // is null and getComponent throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // Runs the click, then the main-looper tasks it queued that are due now, without advancing
        // the clock.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void stopCountdown() {
        // The static getter may return null when no countdown was ever created, so closeMyThread
        // is called only on an existing instance.
        MyRegosterThreadUtil countdown = MyRegosterThreadUtil.getMyRegosterThreadUtil();
        if (countdown != null) {
            countdown.closeMyThread();
        }
    }
}

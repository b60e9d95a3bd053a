/*
 * Runs the app's main screen: a four-tab bottom bar that switches fragments stacked inside
 * loan_frame. initData builds and restyles the bar, shows the tab held in index, then checks any
 * saved login against the server. Tab taps, message events and handler messages all end in
 * setFragmentSelected. That method hides every fragment already created, then adds or shows the
 * chosen one in a single transaction. The tab bar's highlight is moved separately with
 * selectTab(…, false), so the two must be kept in step by the caller. A login check response
 * overwrites the saved user credentials, and back pressed twice within two seconds ends the
 * process.
 */
package com.cytaria.tw.activity;

import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.cytaria.tw.R;
import com.cytaria.tw.bean.UserInfo;
import com.cytaria.tw.fragment.BookshelfFragmentTwo;
import com.cytaria.tw.fragment.CartoonFragment;
import com.cytaria.tw.fragment.MyFragment;
import com.cytaria.tw.fragment.RecommendFragment;
import com.cytaria.tw.utils.AppUtils;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.PhoneInfoUtils;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.event.MessageEvent;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;

import java.lang.reflect.Field;
import java.util.HashMap;

public class MainActivity extends BaseActivity {

    @BindView(R.id.loan_frame)
    FrameLayout loanFrame;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottom_navigation_bar;
    @BindView(R.id.view_main)
    View viewMain;

    /**
     * Tab shown by setDefaultFragment. Event and handler code set it first, and it keeps that
     * value, so a later setDefaultFragment call returns to the same tab.
     */
    private int index = 0;

    /**
     * Each fragment stays null until its tab is first selected. After that the same instance is
     * hidden and shown, never replaced, so it keeps its own state between visits.
     */
    private RecommendFragment recommendFragment;//推荐
    private CartoonFragment choiceFragment;//精选
    private BookshelfFragmentTwo bookshelfFragment;//书架
    private MyFragment myFragment;//我的

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The order matters. The bar and its listener must exist before setDefaultFragment calls
        // selectTab, and checkLogin only starts a request whose result arrives later in
        // onSucccess.
        initFragment();
        setDefaultFragment();
        checkLogin();
    }

    private void initFragment() {
        // Removes any earlier items so that running this again does not add the four tabs a second
        // time.
        bottom_navigation_bar.clearAll();

        BottomNavigationItem mainBottom = new BottomNavigationItem(R.mipmap.recommend_orange, "推荐");
        BottomNavigationItem choiceBottom = new BottomNavigationItem(R.mipmap.choice, "精选");
        BottomNavigationItem bookshelfBottom = new BottomNavigationItem(R.mipmap.bookshelf, "书架");
        BottomNavigationItem myBottom = new BottomNavigationItem(R.mipmap.my, "我的");
        bottom_navigation_bar.setMode(BottomNavigationBar.MODE_FIXED).setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                // 设置选中的颜色
                .setActiveColor(R.color.orange)
                // 设置未选中的颜色
                .setInActiveColor(R.color.view_gray)
                // 设置整体的BackgroundColor
                .setBarBackgroundColor(R.color.white)
                // 添加底部按钮
                .addItem(mainBottom)
                .addItem(choiceBottom)
                .addItem(bookshelfBottom)
                .addItem(myBottom)
                .setFirstSelectedPosition(0)
                .initialise();
        // 给bar添加选中事件监听器
        bottom_navigation_bar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Only selection changes the fragment. Tapping the tab that is already selected
                // goes to onTabReselected, which does nothing, so the refresh calls in
                // setFragmentSelected do not run then.
                setFragmentSelected(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // Called after initialise(). The resize loop only changes the tab views that the container
        // holds at that moment.
        setBottomNavigationItem(bottom_navigation_bar, 8, 22, 12);
    }

    private void setDefaultFragment() {
        // Shows the fragment and then moves the bar highlight to match it, without firing
        // onTabSelected a second time for the same position.
        setFragmentSelected(index);
        bottom_navigation_bar.selectTab(index, false);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // The superclass call comes first. Every branch below reads the inherited bundle's "flag"
        // string, and an unknown or null flag matches no branch and changes nothing.
        super.onMessageEvent(event);
        LogUtils.d("首页 onMessageEvent   " + bundle.getString("flag"));
        if ("CartoonDetails".equals(bundle.getString("flag"))) { //详情
            String mBookId = bundle.getString("CartoonBookId");
            String mBookName = bundle.getString("CartoonBookName");

            LogUtils.d("MainActivity      " + mBookId + "     " + mBookName);


        } else if ("LoginActivity".equals(bundle.getString("flag"))) {
            LogUtils.d("登录成功的数据 LoginActivityAA  " + bundle.getInt("type", -1));
            // Only type 2 switches to the bookshelf tab (position 2). Any other type, or a missing
            // one (default -1), leaves the current tab as it is.
            if (bundle.getInt("type", -1) == 2) {
                index = 2;
                setDefaultFragment();
                LogUtils.d("登录成功的数据 LoginActivityBB  " + bundle.getInt("type", -1));
            }


        } else if ("RegisteredActivity".equals(bundle.getString("flag"))) {//注册跳转过来的

        } else if ("X5WebViewActivity".equals(bundle.getString("flag"))) {
            LogUtils.d("X5WebViewActivity返回  " + bundle.getString("flag"));
            // Returning from the web view opens the last tab (position 3). Its fragment refreshes
            // the user data on that selection.
            index = 3;
            setDefaultFragment();
        }
    }

    /* 选择一个Fragment */
    private void setFragmentSelected(int position) {
        // Hiding and adding or showing happen in one transaction. The old tab disappears and the
        // new one appears together when it is committed.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        // A position outside 0 to 3 matches no case, so the transaction only hides fragments and
        // no tab content is left visible.
        switch (position) {
            case 0:
                if (recommendFragment == null) {
                    recommendFragment = new RecommendFragment();
                    transaction.add(R.id.loan_frame, recommendFragment);
                } else {
                    transaction.show(recommendFragment);
                }
                break;
            case 1: //精选
                if (choiceFragment == null) {
                    choiceFragment = new CartoonFragment();
                    transaction.add(R.id.loan_frame, choiceFragment);
                } else {
                    transaction.show(choiceFragment);
                }

                // The types are reloaded on every selection of this tab. The list is requested by the
                // fragment itself with its own filters and page, and keeps them between visits.
                choiceFragment.getCortoonTypes(false); //所有分类
                break;
            case 2:
                if (bookshelfFragment == null) {
                    bookshelfFragment = new BookshelfFragmentTwo();
                    transaction.add(R.id.loan_frame, bookshelfFragment);
                    LogUtils.d("书架  add");
                } else {
                    transaction.show(bookshelfFragment);
                    LogUtils.d("书架  show");
                    // onBackShow runs only on return visits. On the first visit the fragment is
                    // simply added.
                    bookshelfFragment.onBackShow();
                }
                break;
            case 3:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    // The view is passed in before the fragment is added, so it is already set
                    // when the fragment's own lifecycle starts.
                    myFragment.setView_main(viewMain);
                    transaction.add(R.id.loan_frame, myFragment);
                } else {
                    transaction.show(myFragment);
                }
                if (null != myFragment) {
                    // The user data refreshes on every selection of this tab, the first one
                    // included, because myFragment is always set by this point.
                    myFragment.UserDataOkgo(); //刷新用户信息
                }
                break;
        }

        // The commit is allowed even after the activity has saved its state. A switch made then
        // can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    //隐藏所有的Fragment,避免fragment混乱
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that were already created are hidden, so the following show or add leaves
        // exactly one visible.
        if (recommendFragment != null) {
            transaction.hide(recommendFragment);
        }
        if (choiceFragment != null) {
            transaction.hide(choiceFragment);
        }
        if (bookshelfFragment != null) {
            transaction.hide(bookshelfFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }


    /**
     * 通过反射调整底部导航栏每个按钮的图标大小、文字大小和间距
     */
    private void setBottomNavigationItem(BottomNavigationBar bottomNavigationBar, int space, int imgLen, int textSize) {
        Class barClass = bottomNavigationBar.getClass();
        // getDeclaredFields returns only the fields declared in the bar's own runtime class, not
        // those of its superclasses. If no field is called mTabContainer, nothing is resized.
        Field[] fields = barClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Access is opened on every field, but only mTabContainer is read.
            field.setAccessible(true); // 设置些属性是可以访问的
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout mTabContainer = (LinearLayout) field.get(bottomNavigationBar);
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        View view = mTabContainer.getChildAt(j);
                        // Each tab gets a fixed height of 56 dp across the full width, with 12 dp
                        // padding on the left and right.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                dip2px(56));
                        // 获取的FrameLayout其中的一个子元素
                        FrameLayout container = view.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setLayoutParams(params);
                        container.setPadding(dip2px(12), dip2px(0), dip2px(12), dip2px(0));
                        TextView labelView = view.findViewById(R.id.fixed_bottom_navigation_title);
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        //删除了字体的行间距
                        labelView.setIncludeFontPadding(false);
                        // The bottom padding is computed in dp. With the values passed from
                        // initFragment (space 8, textSize 12) it is 20 - 12 - 4 = 4 dp.
                        labelView.setPadding(0, 0, 0, dip2px(20 - textSize - space / 2));
                        ImageView iconView = view.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                                dip2px(imgLen), dip2px(imgLen));
                        // space / 2 is integer division, in dp like the other sizes. With space 8
                        // the margin is 4 dp.
                        iconParams.setMargins(0, 0, 0, dip2px(space / 2));
                        // The icon sits at the bottom centre of its tab, above the label by its
                        // bottom margin.
                        iconParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                        iconView.setLayoutParams(iconParams);
                    }
                } catch (IllegalAccessException e) {
                    // Only IllegalAccessException is caught and printed. Any tabs already resized
                    // before it stay changed.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.625, 4 dp gives
     * 10.5 + 0.5 = 11.0, so the result is 11 px.
     */
    public int dip2px(float dpValue) {
        float scale = getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The time of the last back press that showed the hint. It starts at 0, so the first press
     * always shows it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press more than 2000 ms after the last hint shows the hint again and
            // restarts the window. A press within the window ends the process.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ShowToast.Long("再按一次退出应用程序");
                exitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Returning true consumes every back press, so the default back handling never runs in
            // this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Switches tabs in response to message codes. Codes 100 and 200 open tab 1 and 300 opens tab
     * 2; any other code, or a null message, is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case 100:
                    case 200:

                        setFragmentSelected(1);
                        // Passing false moves the highlight without calling onTabSelected, which
                        // would otherwise run setFragmentSelected again.
                        bottom_navigation_bar.selectTab(1, false);
                        break;
                    case 300:

                        // Unlike codes 100 and 200, this case also stores the position in index,
                        // so later setDefaultFragment calls return to tab 2.
                        index = 2;
                        setDefaultFragment();

                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 校验登录
     */
    private void checkLogin() {
        //只有登录之后才去校验
        if (StringUtils.isNullOrEmpty(SPUtils.getString("userId"))) {
            return;
        }
        // Sent together with the saved credentials and the hardware address, so the server can
        // check the stored login against this device.
        String MacUUID = PhoneInfoUtils.getDeviceIdUtil(this); //生成的硬件码

        HttpUtils httpUtils = new HttpUtils(this, this, Task.verifyLoginStatus, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", SPUtils.getString("userId"));
        parmars.put("userToken", SPUtils.getString("userToken"));
        parmars.put("phone", SPUtils.getString("phone"));
        parmars.put("deviceToken", SPUtils.getString("deviceToken"));
        parmars.put("lastLoginMac", AppUtils.getMacFromHardware());
        parmars.put("deviceId", MacUUID);//唯一标识，硬件码
        LogUtils.d("AppUtils.getIMEI(getContext())  " + AppUtils.getIMEI(this));

        // The reply comes back in onSucccess under Task.verifyLoginStatus.
        httpUtils.post(UrlConfig.verifyLoginStatus, parmars);

    }

    /**
     * 实现数据监听事件
     *
     * @param taskId
     * @param values
     */
    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        // This check runs before taskId is looked at, so any task that answers with a code other
        // than 200 shows its message and stops here.
        if (code != 200) {
            ShowToast.Short(message);
            return;
        }
        if (taskId == Task.verifyLoginStatus) {
            LogUtils.d("校验登录   " + result);

            // A successful check replaces all four saved values with the server's copies. Any of
            // them missing from the reply is saved as whatever the getter returns.
            UserInfo userInfo = gson.fromJson(result, UserInfo.class);
            SPUtils.putString("userId", userInfo.getUserId());
            SPUtils.putString("userToken", userInfo.getUserToken());
            SPUtils.putString("phone", userInfo.getPhone());
            SPUtils.putString("deviceToken", userInfo.getDeviceToken());

        }


    }

}

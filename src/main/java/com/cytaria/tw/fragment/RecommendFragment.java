/*
 * Shows the home recommendation screen: a banner carousel, three shortcut buttons and a vertical
 * list of recommendation groups under a toolbar that fades as the page scrolls. initData borrows
 * MainActivity's handler and configures the toolbar. It then fills the list and the banner, each
 * from a JSON string cached in Constants when that string is non-empty, and otherwise by a POST
 * request. Responses come back through onSucccess, which uses the task id to route the JSON to
 * initBanner or initHomeCartoonType; HomeOkGO repeats both requests to bypass the cache. The
 * banner's autoplay follows onStart, onStop and onDestroy.
 */
package com.cytaria.tw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.activity.CartoonDetailsActivity;
import com.cytaria.tw.activity.CartoonSearchActivity;
import com.cytaria.tw.activity.HomeMoreTypeActivity;
import com.cytaria.tw.activity.HomeNewAndHeatActivity;
import com.cytaria.tw.activity.LogoActivity;
import com.cytaria.tw.activity.MainActivity;
import com.cytaria.tw.activity.OpenVipActivity;
import com.cytaria.tw.adapter.HomeMainRvAdapter;
import com.cytaria.tw.adapter.ImageTitleAdapter;
import com.cytaria.tw.bean.Bannerinfo;
import com.cytaria.tw.bean.HomeTypeInfo;
import com.cytaria.tw.utils.Constants;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.LoginUtil;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;
import com.cytaria.tw.utils.view.TranslucentScrollView;
import com.cytaria.tw.utils.view.TranslucentToolBar;
import com.cytaria.tw.utils.view.TranslucentToolBarClickListener;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 首页推荐
 */
public class RecommendFragment extends BaseFragment implements OnPageChangeListener, TranslucentScrollView.TranslucentChangedListener {
    @BindView(R.id.banner_iv)
    Banner bannerIv;
    @BindView(R.id.id_update)
    LinearLayout idUpdate;
    @BindView(R.id.id_popular)
    LinearLayout idPopular;
    @BindView(R.id.id_sort)
    LinearLayout idSort;
    /**
     * Taken from MainActivity in initData and null before that; onViewClicked needs it for the
     * ranking button.
     */
    private Handler handler;
    /**
     * Reused across loads: it is cleared and refilled on every parse, and the same list instance
     * is handed to each new adapter.
     */
    private ArrayList<HomeTypeInfo> listHomeType = new ArrayList<>();
    @BindView(R.id.recycler_home)
    RecyclerView recyclerHome;
    @BindView(R.id.translucent_action_bar)
    TranslucentToolBar translucentActionBar;
    @BindView(R.id.real_banner)
    RelativeLayout realBanner;
    @BindView(R.id.translucent_scroll_view)
    TranslucentScrollView translucentScrollView;
    /**
     * Created in getBannerJson and only cleared by initBanner, so initBanner depends on
     * getBannerJson having run first, including when a banner response arrives through onSucccess.
     */
    private ArrayList<Bannerinfo> listBanner;
    private ArrayList<Object> listImg;
    /**
     * Replaced each time initHomeAdapter runs.
     */
    public HomeMainRvAdapter homeMainRvAdapter;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_recommend);
    }

    @Override
    protected void initData() {
        recyclerHome.scrollToPosition(0);
        recyclerHome.setFocusable(false);
        // With a fixed size and nested scrolling off, the list moves with the surrounding
        // TranslucentScrollView rather than scrolling on its own.
        recyclerHome.setHasFixedSize(true);
        recyclerHome.setNestedScrollingEnabled(false);
        // Casts the hosting activity, so this fragment only works inside MainActivity; any other
        // host throws ClassCastException here.
        MainActivity mainActivity = (MainActivity) getActivity();
        handler = mainActivity.handler;
        showHeadRightType(0);
        initTitleToolBar();
        // The list and banner loads are independent; either may come from cache while the other
        // goes to the network.
        getHomeCartoonType();
        getBannerJson();

    }

    /**
     * 轮播图: 有缓存用缓存, 否则请求接口
     */
    private void getBannerJson() {
        listBanner = new ArrayList<>();
        listImg = new ArrayList<>();
        String json = Constants.MAIN_Banner_JSON;
        // A null or empty cache sends a request whose answer arrives later in onSucccess;
        // otherwise the banner is built immediately from the cached string.
        if (StringUtils.isNullOrEmpty(json)) {
            LogUtils.d("轮播图赋值null--Json  ");
            getOkGoBanner();
        } else {
            LogUtils.d("轮播图赋值--Json  " + json);
            initBanner(json);
        }
    }

    /**
     * 推荐位: 有缓存用缓存, 否则请求接口
     */
    private void getHomeCartoonType() {
        String jsonHomeCartoonType = Constants.MAIN_HomeCartoonType_JSON;
        if (StringUtils.isNullOrEmpty(jsonHomeCartoonType)) {
            LogUtils.d("推荐位赋值null--Json  ");
            getOkGoHomeCartoonType();
        } else {
            LogUtils.d("推荐位赋值--Json  " + jsonHomeCartoonType);
            initHomeCartoonType(jsonHomeCartoonType, "从欢迎页得到的缓存");
        }
    }

    /**
     * Home 首页推荐位adapter
     */
    private void initHomeAdapter(ArrayList<HomeTypeInfo> mHomeTypeInfo) {
        // Each call installs a new layout manager and a new adapter, replacing the previous ones
        // rather than updating them, so the list always reflects the latest parsed listHomeType.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHome.setLayoutManager(layoutManager);
        recyclerHome.setFocusableInTouchMode(false);
        // The adapter receives this fragment as well as the data.
        homeMainRvAdapter = new HomeMainRvAdapter(getActivity(), this, mHomeTypeInfo);
        recyclerHome.setAdapter(homeMainRvAdapter);
        homeMainRvAdapter.setOnItemClickLitener(new HomeMainRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HomeTypeInfo mItemTypeData) {
                // A group without a name or type id cannot open the more-of-this-type screen, so a
                // toast is shown instead; otherwise both values are passed as extras.
                if (TextUtils.isEmpty(mItemTypeData.getName()) || TextUtils.isEmpty(mItemTypeData.getTypeId())) {
                    ShowToast.Short("没有更多漫画了");
                } else {
                    startActivity(new Intent(getActivity(), HomeMoreTypeActivity.class)
                            .putExtra("BookTypeName", mItemTypeData.getName())
                            .putExtra("BookTypeId", mItemTypeData.getTypeId()));
                }
            }
        });
        homeMainRvAdapter.notifyDataSetChanged();
    }

    /**
     * 点击推荐位漫画, 打开详情
     */
    public void openCartoonDetails(HomeTypeInfo.ListBean cartoon, int position, int tag) {
        // Only the book id and name are forwarded to the details screen.
        startActivity(new Intent(getActivity(), CartoonDetailsActivity.class)
                .putExtra("CartoonBookId", cartoon.getId())
                .putExtra("CartoonBookName", cartoon.getBookName()));

    }


    private void initTitleToolBar() {
        // The left button opens search; the right button opens the VIP screen for a logged-in user
        // and the login screen otherwise.
        translucentActionBar.setData("首页推荐", getActivity(), new TranslucentToolBarClickListener() {
            @Override
            public void onLeftClick() {
                startActivity(new Intent(getActivity(), CartoonSearchActivity.class));
            }

            @Override
            public void onRightClick() {
                if (LoginUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), OpenVipActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LogoActivity.class));
                }

            }
        });

        // 设置透明度滚动监听
        translucentActionBar.setNeedTranslucent();
        translucentActionBar.setStatusBarHeight(getStatusBarHeight());
        // The toolbar, white as the target colour and the banner container are handed to the
        // scroll view, which reports alpha changes back through onTranslucentChanged.
        translucentScrollView.setTranslucentChangedListener(this);
        translucentScrollView.setTransView(translucentActionBar);
        translucentScrollView.setTransColor(getResources().getColor(R.color.white));
        translucentScrollView.setPullZoomView(realBanner);

    }


    /**
     * 获取系统状态栏View高度
     *
     * @return 状态栏View高度
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform defines no such dimension, and the method then
        // returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", getContext().getPackageName());
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 滑到一定的程度 消失显示
     *
     * @param transAlpha 透明度
     */
    @Override
    public void onTranslucentChanged(int transAlpha) {
        // At alpha 30 the search icon shows and the title is hidden; at alpha 80 the icon is
        // hidden and the title shows, so the two swap around the value 50.
        translucentActionBar.id_iv_search_public.setVisibility(transAlpha < 50 ? View.VISIBLE : View.GONE);
        translucentActionBar.title_name_tv.setVisibility(transAlpha <= 50 ? View.GONE : View.VISIBLE);
    }

    /**
     * 轮播图
     *
     * @param data
     */
    private void initBanner(String data) {
        // Both lists are emptied first, so a reload replaces the slides instead of appending to
        // them.
        listBanner.clear();
        listImg.clear();

        JSONArray jsonArray;
        Bannerinfo mBannerInfo;
        try {
            // Each array element is re-read as a string and mapped by gson. If the JSON is
            // malformed, the exception is only printed: items parsed before the failure stay in
            // the list, and the banner is still configured with them, possibly with none.
            jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                mBannerInfo = gson.fromJson(jsonArray.getString(i), Bannerinfo.class);
                listBanner.add(mBannerInfo);
                listImg.add(mBannerInfo.getImageUrl());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bannerIv.addOnPageChangeListener(this);
        bannerIv.setBannerRound(BannerUtils.dp2px(5));
        bannerIv.setAdapter(new ImageTitleAdapter(listBanner, getActivity()));
        bannerIv.setIndicator(new CircleIndicator(getActivity()));
        bannerIv.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        // The indicator sits at the right, with the library's default right margin and 12 dp from
        // the bottom.
        bannerIv.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));
        bannerIv.setOnBannerListener((data1, position) -> {
            //banner 点击图片时的监听
            Bannerinfo mBannerinfo = gson.fromJson(gson.toJson(data1), Bannerinfo.class);
            LogUtils.d("轮播图 点击    " + mBannerinfo.getName() + " URL " + mBannerinfo.getUrl());
            // type 2: url 形如 bookId-xxx, 打开漫画详情
            if (mBannerinfo.getType() == 2 ) {
                // For a url like "bookId-123", strs is ["bookId", "123"], and the details screen
                // opens for book 123 with an empty name; other types and other prefixes do
                // nothing.
                String[] strs = mBannerinfo.getUrl().split("-");
                    if (strs[0].equals("bookId")) {
                        String bookId = strs[1];
                        LogUtils.d("轮播图 bookId  " + bookId);
                        startActivity(new Intent(getActivity(), CartoonDetailsActivity.class)
                                .putExtra("CartoonBookId", bookId)
                                .putExtra("CartoonBookName", ""));

                    }
            }
        });
    }



    /**
     * 解析推荐位数据
     *
     * @param mHomeResultjson
     * @param Tagname
     */
    private void initHomeCartoonType(String mHomeResultjson, String Tagname) {
        // Tagname only labels the log line, telling a cached load from a network one.
        LogUtils.d("首页推荐位数据赋值AA    " + Tagname + "\n " + "HOME：" + mHomeResultjson);
        listHomeType.clear();
        JSONArray jsonArray;
        HomeTypeInfo homeTypeInfo;
        try {
            // Unlike the banner, the adapter is rebuilt only after the whole array has parsed. On
            // a JSONException the previous adapter stays, although the list it shares has already
            // been cleared and partly refilled without a change notification.
            jsonArray = new JSONArray(mHomeResultjson);
            for (int i = 0; i < jsonArray.length(); i++) {
                homeTypeInfo = gson.fromJson(jsonArray.getString(i), HomeTypeInfo.class);
                listHomeType.add(homeTypeInfo);
            }
            LogUtils.d("首页推荐位数据  长度 " + jsonArray.length());
            initHomeAdapter(listHomeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Autoplay runs only while the fragment is started; onStop pauses it, and onDestroy releases
     * the banner.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        bannerIv.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        bannerIv.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁
        bannerIv.destroy();
    }

    /**
     * 以下三个方法为OnPageChangeListener的默认实现方法
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Left empty: page changes need no reaction on this screen.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 请求所有接口
     */
    public void HomeOkGO() {
        // Both requests go straight to the network regardless of the cached JSON in Constants, and
        // their results arrive independently through onSucccess.
        getOkGoHomeCartoonType();
        getOkGoBanner();
    }

    /**
     * HomeCartoon首页推荐位
     * 6002
     */
    private void getOkGoHomeCartoonType() {
        // Task.HomeCartoonType is the id onSucccess uses to route this response; the request
        // carries no parameters.
        HttpUtils httpUtils = new HttpUtils(getActivity(), this, Task.HomeCartoonType, true, 4);
        HashMap<String, Object> parmars = new HashMap<String, Object>();
        httpUtils.post(UrlConfig.HomeCartoonType, parmars);
    }

    /**
     * 轮播图banner
     * 6001
     */
    private void getOkGoBanner() {
        HttpUtils httpUtils = new HttpUtils(getActivity(), this, Task.BannerHome, true, 4);
        HashMap<String, Object> parmars = new HashMap<String, Object>();
        // The only parameter sent with the banner request.
        parmars.put("appType", 1);
        httpUtils.post(UrlConfig.BannerHome, parmars);
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        // The base handler runs first; code and result, read below, are not declared in this
        // class. Only code 200 changes the screen, so any other code or an unknown task id leaves
        // the current content as it is.
        super.onSucccess(taskId, values);
        switch (taskId) {
            case Task.BannerHome:
                LogUtils.d("轮播图banner    " + "HOME：" + code);
                if (code == 200) {
                    initBanner(result);
                }
                break;
            case Task.HomeCartoonType:
                LogUtils.d("首页推荐位数据赋值QQQ    " + "HOME：" + code);
                //首页推荐位
                if (code == 200) {
                    initHomeCartoonType(result, "首页接口请求推荐位");
                }
                break;
        }
    }

    /**
     * 首页的 3个按钮点击监听
     *
     * @param view
     */
    @OnClick({R.id.id_sort, R.id.id_popular, R.id.id_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_sort://排行
                // The ranking button opens no screen itself; it sends message 100 to
                // MainActivity's handler.
                handler.sendEmptyMessage(100);
                break;
            case R.id.id_popular://热门
                // Popular and recently updated books share one activity, told apart by mOrderBy
                // "1" or "2" and a display title.
                startActivity(new Intent(getActivity(), HomeNewAndHeatActivity.class)
                        .putExtra("BookTypeName", "热门漫画")
                        .putExtra("mOrderBy", "1"));
                break;
            case R.id.id_update://更新
                startActivity(new Intent(getActivity(), HomeNewAndHeatActivity.class)
                        .putExtra("BookTypeName", "最近更新")
                        .putExtra("mOrderBy", "2"));
                break;


        }

    }
}

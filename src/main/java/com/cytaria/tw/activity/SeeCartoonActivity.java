/*
 * Shows one comic chapter as a vertical list of image entries, and surrounds it with reader
 * controls: top and bottom bars toggled by tapping, a left drawer with a paged chapter directory,
 * a purchase popup for locked chapters, a favourite toggle, an auto-buy switch and a brightness
 * slider. Every server call goes through HttpUtils with a task id, and replies come back in
 * onSucccess, which picks a branch by that id and reads the inherited code, result and message
 * values. Chapter loading always runs through getCollectOkGo(String), which records the chapter id
 * in mPayChapterId. A reply of 40000 opens the purchase popup, and a successful purchase reloads
 * that same chapter. Directory paging shares pageIndex, hasMore and isOnLoadMore between the
 * load-more listener, parseResult and the order and directory taps, which reset pageIndex to 1
 * before requesting.
 */
package com.cytaria.tw.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.adapter.DirectoryRecycleAdpater;
import com.cytaria.tw.adapter.SeeCartoonRecycleAdpater;
import com.cytaria.tw.bean.CartoonDirectoryInfo;
import com.cytaria.tw.bean.SeeCartoonInfo;
import com.cytaria.tw.utils.AnimationUtil;
import com.cytaria.tw.utils.BrightnessTools;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.LoginUtil;
import com.cytaria.tw.utils.PhoneInfoUtils;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.SharedPreferencesUtil;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.decoration.DividerItemDecoration;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;
import com.cytaria.tw.utils.view.MySeekBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reader screen for one book; the starting chapter id, book id and favourite state come in through
 * the launching Intent.
 */
public class SeeCartoonActivity extends BaseActivity {
    @BindView(R.id.text_efresh)
    TextView textEfresh;
    @BindView(R.id.image_network)
    ImageView imageNetwork;
    @BindView(R.id.text_cartoon)
    TextView textCartoon;
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.null_content_linear)
    LinearLayout nullContentLinear;
    @BindView(R.id.recycle_seecartoon_id)
    RecyclerView recycleSeecartoonId;
    @BindView(R.id.see_imag_left_back)
    ImageView seeImagLeftBack;
    @BindView(R.id.see_cartoon_name)
    TextView seeCartoonName;
    @BindView(R.id.image_fingerprint)
    ImageView imageFingerprint;
    @BindView(R.id.top_seecartoon_linear)
    LinearLayout topSeecartoonLinear;
    @BindView(R.id.last_word_tv)
    TextView lastWordTv;
    @BindView(R.id.directory_tv)
    TextView directoryTv;
    @BindView(R.id.collect_white_tv)
    TextView collectWhiteTv;
    @BindView(R.id.brightness_tv)
    TextView brightnessTv;
    @BindView(R.id.mySeekBar)
    MySeekBar mySeekBar;
    @BindView(R.id.next_words_tv)
    TextView nextWordsTv;
    @BindView(R.id.bottom_seecartoon_linear)
    LinearLayout bottomSeecartoonLinear;
    @BindView(R.id.drawer_id)
    DrawerLayout drawerId;
    @BindView(R.id.close_imag)
    ImageView closeImag;
    @BindView(R.id.chapter_directory_num_tv)
    TextView chapterDirectoryNumTv;
    @BindView(R.id.cartoon_chapter_name)
    TextView cartoonChapterName;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.item_cartoon_refreshLayout)
    SmartRefreshLayout itemCartoonRefreshLayout;
    @BindView(R.id.layout_order_lin)
    LinearLayout layoutOrderLin;
    @BindView(R.id.no_work_linear)
    LinearLayout noWorkLinear;
    @BindView(R.id.wind_linear)
    RelativeLayout windLinear;
    @BindView(R.id.pay_wind_linear)
    LinearLayout payWindLinear;
    @BindView(R.id.line_fingerprint)
    LinearLayout lineFingerprint;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.gold_tv)
    TextView goldTv;
    @BindView(R.id.pay_chapter_tv)
    TextView payChapterTv;
    @BindView(R.id.open_vip_tv)
    TextView openVipTv;
    @BindView(R.id.login_or_content_tv)
    TextView loginOrContentTv;

    private SeeCartoonRecycleAdpater seeCartoonRecycleAdpater = null;
    private ArrayList<SeeCartoonInfo.NowBean> seeCartoonNowList = null;
    /**
     * Image entries of the chapter now shown, cleared and refilled on each successful ReadComics
     * reply before being handed to a new adapter.
     */
    private ArrayList<String> seeCartoonNowListString = new ArrayList<>();
    private ArrayList<String> seeCartoonNowListString2 = new ArrayList<>();
    /**
     * Read by the load-more listener and the directory button as well as changeSelectOrder, so
     * every page request follows the order shown on the order button.
     */
    private int orderStates = 0;
    /**
     * 1 means the book is a favourite, 0 means it is not; it starts from the Intent extra and
     * flips on each logged-in tap of the favourite button.
     */
    private int collectStates = 0;
    private int menuStates = 0;
    private String mBookId;//获取到的书籍ID
    private String myCartoonChapterId;//获取到的章节ID
    private int mCollectStates;
    /**
     * Auto-buy switch, 0 off and 1 on, kept in step with the SharedPreferences key
     * SetAutomaticPurchase so it survives restarts.
     */
    private int showGestureType = 0;
    /**
     * One-based page number of the directory list, sent as pageIndex with a fixed page size of 20.
     */
    private int pageIndex = 1;
    /**
     * Stays false until a directory page arrives whose isLast is false, so load-more does nothing
     * before the first directory load.
     */
    private boolean hasMore = false;
    /**
     * Neighbour chapter ids from the last successful ReadComics reply; an empty value makes the
     * previous or next button show a toast instead of loading.
     */
    private String NextId, PrevId;
    private String mChapterId = null;
    private boolean isOnRefresh = false;
    private boolean isOnLoadMore = false;
    private String mAsc = "asc";//正序
    private String mDesc = "desc";//倒序
    /**
     * Id of the chapter most recently requested for reading, so a locked-chapter reply can fetch
     * the price of, and buy, that same chapter.
     */
    private String mPayChapterId;
    private DirectoryRecycleAdpater directoryRecycleAdpater = null;
    /**
     * Created once in DirectoryAdapter and shared with the directory adapter, so parseResult
     * changes it in place and then notifies the adapter.
     */
    private ArrayList<CartoonDirectoryInfo> listDirectoryData = null;
    private String NowChapterName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_cartoon;
    }

    @Override
    protected void initData() {

        // getStringExtra gives null when the extra is absent, and that null is then sent as the
        // chapter id.
        myCartoonChapterId = getIntent().getStringExtra("mChapterId");
        mBookId = getIntent().getStringExtra("mBookId");
        mCollectStates = getIntent().getIntExtra("mCollectStates", 0);

        collectStates = mCollectStates;

        LogUtils.d("章节ID  " + myCartoonChapterId + "  书ID   " + mBookId + "  收藏状态：  " + mCollectStates);

        // First chapter load; the reply is handled in the ReadComics branch of onSucccess.
        getCollectOkGo(myCartoonChapterId);

        mRecycleSlideTouch(recycleSeecartoonId);

        initScreenBrightness();

        // The auto-buy switch starts from the value saved the last time it was set.
        showGestureType = SharedPreferencesUtil.getInstance().getInt("SetAutomaticPurchase", 0);
        showOrHideGestureByType();

        DirectoryAdapter();

        initListener();

        // Only state 1 changes the favourite button; state 0 leaves it as the layout draws it.
        if (collectStates == 1) {
            collectStates = 1;
            Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.collect_white_solid);
            // The drawable needs bounds before it is placed on the TextView, and its minimum size
            // is used for them.
            drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
            collectWhiteTv.setCompoundDrawablePadding(10);
            collectWhiteTv.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft2, null, null);
            collectWhiteTv.setText("已收藏");
        }

    }

    /**
     * Load-more asks for the next page only while hasMore is true. Example: page 1 comes back with
     * isLast false, the user pulls up, pageIndex becomes 2 and page 2 is requested in the current
     * order.
     */
    private void initListener() {

        itemCartoonRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasMore) {
                    pageIndex++;
                    isOnLoadMore = true;
                    getComicChapterListOkGo(false, mBookId, orderStates == 1 ? mDesc : mAsc);
                } else {
                    ShowToast.Short("没有更多数据了");
                    refreshLayout.finishLoadMore();
                }
            }
        });


    }


    /**
     * Expects an object with a list array, an isLast flag and a totalRecords count. Any missing
     * key throws JSONException, which is only printed and skips everything after it, including the
     * finish calls below.
     */
    private void parseResult(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            // getString returns the array as text, which is then parsed again as a JSONArray.
            String list = jsonObject.getString("list");
            boolean isLast = jsonObject.getBoolean("isLast");
            hasMore = !isLast;
            int totalRecords = jsonObject.getInt("totalRecords");
            //解析 list
            //list是一个json数组
            JSONArray jsonArray = new JSONArray(list);
            // Page 1 replaces the directory, so a reorder or a reopened drawer starts fresh; later
            // pages append to it. Example: pages 1 and 2 of 20 each give 40 entries, and a later
            // page-1 reply brings it back to 20.
            if (pageIndex == 1) {
                listDirectoryData.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array entry is mapped to a CartoonDirectoryInfo by gson, one at a time,
                // from its JSON text.
                CartoonDirectoryInfo directoryInfo = gson.fromJson(jsonArray.optString(i), CartoonDirectoryInfo.class);
                listDirectoryData.add(directoryInfo);
            }
            // Shows the server's total, not the number loaded so far. Example: 45 chapters with
            // one page loaded shows 45 while 20 are listed.
            chapterDirectoryNumTv.setText("章节目录(" + totalRecords + ")");

            if (!listDirectoryData.isEmpty()) {
                mChapterId = listDirectoryData.get(0).getId();
            }

            if (isOnRefresh) {
                itemCartoonRefreshLayout.finishRefresh();
                isOnRefresh = false;
            }
            // Ends the footer animation that the load-more listener started, and clears the flag
            // so a later failure doesn't roll back pageIndex.
            if (isOnLoadMore) {
                itemCartoonRefreshLayout.finishLoadMore();
                isOnLoadMore = false;
            }
            // An empty directory hides the list and shows the placeholder with a "no chapters"
            // text.
            if (listDirectoryData.size() == 0) {
                nullContentLinear.setVisibility(View.VISIBLE);
                loginOrContentTv.setText("暂无章节");
                itemCartoonRefreshLayout.setVisibility(View.GONE);
            } else {
                nullContentLinear.setVisibility(View.GONE);
                itemCartoonRefreshLayout.setVisibility(View.VISIBLE);
                directoryRecycleAdpater.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for one chapter's content under task ReadComics. It sends the user id, or an
     * empty string for a guest, along with the chapter id and a device id.
     */
    public void getCollectOkGo(String mChapterId) {
        // Saved before the request so the 40000 and purchase paths know which chapter to buy.
        mPayChapterId = mChapterId;//用于购买使用

        String mUserId = "";
        if (!LoginUtil.isLogin()) {
            mUserId = "";
        } else {
            mUserId = SPUtils.getString("userId");
        }
        String MacUUID = PhoneInfoUtils.getDeviceIdUtil(SeeCartoonActivity.this);
        LogUtils.d("设备唯一标识  7BBBB767D12B1DF0ADD13E886EBEF238F198C280    " + MacUUID);
        // A missing device id is sent as an empty string.
        if (StringUtils.isNullOrEmpty(MacUUID)) {
            MacUUID = "";
        }

        // The task id chosen here decides which onSucccess branch handles the reply.
        HttpUtils httpUtils = new HttpUtils(SeeCartoonActivity.this, SeeCartoonActivity.this, Task.ReadComics, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("id", mChapterId);
        parmars.put("mac", MacUUID);
        httpUtils.post(UrlConfig.ReadComics, parmars);
    }

    //购买章节获取章节信息
    public void getPurchaseChapterDataOkGo(String mChapterId) {
        if (!LoginUtil.isLogin()) {
            return;
        }
        String mUserId = SPUtils.getString("userId");
        HttpUtils httpUtils = new HttpUtils(SeeCartoonActivity.this, SeeCartoonActivity.this, 2006, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("id", mChapterId);
        httpUtils.post(UrlConfig.PurchaseChapterData, parmars);
    }

    //购买章节
    public void getPurchaseChapterOkGo(String mChapterId) {
        if (!LoginUtil.isLogin()) {
            return;
        }
        String mUserId = SPUtils.getString("userId");
        HttpUtils httpUtils = new HttpUtils(SeeCartoonActivity.this, SeeCartoonActivity.this, 2007, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("id", mChapterId);
        httpUtils.post(UrlConfig.PurchaseChapter, parmars);

    }

    //添加收藏
    public void getCollectOkGo(String mBookId, String mUserId) {

        HttpUtils httpUtils = new HttpUtils(SeeCartoonActivity.this, SeeCartoonActivity.this, Task.AddToFavorites, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("bookId", mBookId);
        httpUtils.post(UrlConfig.AddToFavorites, parmars);
    }

    //取消收藏
    public void getUnCollectOkGo(String mUserId, String mBookId) {

        HttpUtils httpUtils = new HttpUtils(SeeCartoonActivity.this, SeeCartoonActivity.this, Task.Uncollect2, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("bookId", mBookId);
        httpUtils.post(UrlConfig.Uncollect2, parmars);
    }

    //设置自动购买章节
    private void setAutomaticPurchaseOkGo(int mAutoBuy) {
        LogUtils.d("自动购买章节（0:不自动 1：自动）  " + mAutoBuy);
        String mUserId = SPUtils.getString("userId");
        HttpUtils httpUtils = new HttpUtils(SeeCartoonActivity.this, SeeCartoonActivity.this, Task.setAutomaticPurchase, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("autoBuy", mAutoBuy);
        httpUtils.post(UrlConfig.setAutomaticPurchase, parmars);
    }

    //获取漫画章节分页列表
    public void getComicChapterListOkGo(boolean isReadCache, String mBookId, String mOrderBy) {
        HttpUtils httpUtils = new HttpUtils(SeeCartoonActivity.this, SeeCartoonActivity.this, Task.ComicChapterList, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("pageSize", 20);
        parmars.put("pageIndex", pageIndex);
        parmars.put("q_bookId", mBookId);
        parmars.put("q_orderBy", mOrderBy);
        httpUtils.post(UrlConfig.ComicChapterList, parmars);
    }


    /**
     * Calls the base handler first, then picks a branch by task id using the inherited code,
     * result and message values.
     */
    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        switch (taskId) {
            case Task.ComicChapterList://获取漫画章节分页列表
                LogUtils.d("3.漫画章节分页列表   " + result);
                if (code == 200) {
                    // Other codes on a plain page request or order change leave the directory as
                    // it was.
                    parseResult(result);
                } else if (isOnLoadMore) {
                    // A refused page is asked for again by the next load-more.
                    pageIndex--;
                    itemCartoonRefreshLayout.finishLoadMore();
                    isOnLoadMore = false;
                }
                break;

            case Task.ReadComics://阅读漫画CC
                // On success the purchase popup is closed, the neighbour ids are stored and the
                // chapter images replace the previous chapter's.
                if (code == 200) {
                    payWindLinear.setVisibility(View.GONE);//隐藏购买章节弹窗

                    SeeCartoonInfo mseeCartoonDate = gson.fromJson(result, SeeCartoonInfo.class);
                    LogUtils.d("5.阅读漫画CC   " + mseeCartoonDate.getNext().getId());
                    NextId = mseeCartoonDate.getNext().getId();
                    PrevId = mseeCartoonDate.getPrev().getId();

                    seeCartoonName.setText(mseeCartoonDate.getNow().getChapterName());
                    seeCartoonNowListString.clear();
                    // The body strings are copied into the field list, which is the list the
                    // adapter is built on.
                    List<String> mNowBodyList = mseeCartoonDate.getNow().getBodys();
                    for (int i = 0; i < mNowBodyList.size(); i++) {
                        seeCartoonNowListString.add(mNowBodyList.get(i));
                    }
                    // A new adapter is built for every chapter, and its item tap handler is set up
                    // again each time.
                    SeeCartoonAdapter(seeCartoonNowListString);
                    seeCartoonRecycleAdpater.notifyDataSetChanged();

                } else if (code == 1001) {
                    // Code 1001 opens the login screen.
                    startActivity(new Intent(this, LogoActivity.class));
                } else if (code == 40000) {//需要购买的章节
                    // Locked chapter: the bars are toggled, then the popup opens and its price
                    // details are requested. The popup opens only when a chapter id was recorded.
                    TopOrBottomSelectService();
                    LogUtils.d("金币不足或者未开启   "+mPayChapterId);
                    if (!StringUtils.isNullOrEmpty(mPayChapterId)) {
                        payWindLinear.setVisibility(View.VISIBLE);
                        getPurchaseChapterDataOkGo(mPayChapterId);
                    }
                }
                break;
            case Task.AddToFavorites://添加收藏
                LogUtils.d("添加收藏   " + result);
                break;
            // Fills the popup from the reply's chapterName, integral and buyGold fields; buyGold
            // goes inside an HTML font tag so Html.fromHtml colours it.
            case 2006://购买章节获取信息
                if (code == 200) {
                    LogUtils.d("购买章节信息11:  " + result);
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        cartoonChapterName.setText(jsonObject1.getString("chapterName"));
                        integralTv.setText("账户剩余金币：" + jsonObject1.getString("integral") + "金币");

                        goldTv.setText(Html.fromHtml("支付" + "<font color='#FFC107' font-weight='bold'> " + jsonObject1.getString("buyGold") + "</font> 金币"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 2007://购买章节
                // After a purchase the same chapter is requested again, and its successful
                // ReadComics reply hides the popup.
                if (code == 200) {
                    LogUtils.d("7.购买章节:  " + mPayChapterId);
                    if (!StringUtils.isNullOrEmpty(mPayChapterId)) {
                        getCollectOkGo(mPayChapterId);
                    }
                    ShowToast.Short("购买成功");
                } else if (code == 40001) {
                    // Code 40001 shows the server's message text as a toast.
                    ShowToast.Short(message);
                }
                break;

            case Task.setAutomaticPurchase://设置自动购买
                if (code == 200) {
                    LogUtils.d("设置自动购买章节:  " + result);
                }
                break;
        }
    }


    //漫画内容适配器
    private void SeeCartoonAdapter(ArrayList<String> seeCartoonNowListString) {
        LogUtils.d("阅读漫画Adapter   " + seeCartoonNowListString.size());
        seeCartoonRecycleAdpater = new SeeCartoonRecycleAdpater(SeeCartoonActivity.this, seeCartoonNowListString);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleSeecartoonId.setLayoutManager(linearLayoutManager); //为recycleview设置布局管理器
        recycleSeecartoonId.setAdapter(seeCartoonRecycleAdpater);//为recyclerview设置适配器

        seeCartoonRecycleAdpater.setOnItemClickLitener(new SeeCartoonRecycleAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //显示或隐藏浮窗菜单
                TopOrBottomSelectService();
            }
        });

        //监听RecyclerView滑动事件
        recycleSeecartoonId.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的item位置
                    manager.findLastVisibleItemPosition();

                    manager.getItemCount();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //大于0表示，正在向上滚动

                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });

    }

    //目录适配器
    private void DirectoryAdapter() {
        listDirectoryData = new ArrayList<>();
        orderRecycler.setFocusable(false);
        directoryRecycleAdpater = new DirectoryRecycleAdpater(SeeCartoonActivity.this, listDirectoryData);
        orderRecycler.addItemDecoration(new DividerItemDecoration(SeeCartoonActivity.this, 2, 0xf6f6f6));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        orderRecycler.setLayoutManager(linearLayoutManager); //为recycleview设置布局管理器
        orderRecycler.setAdapter(directoryRecycleAdpater);//为recyclerview设置适配器
        setDirectoryClickListener(directoryRecycleAdpater);

        itemCartoonRefreshLayout.setReboundDuration(1000);
        // Load-more won't trigger while the directory is shorter than the screen.
        itemCartoonRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        itemCartoonRefreshLayout.setEnableOverScrollBounce(false);
        itemCartoonRefreshLayout.setEnableScrollContentWhenLoaded(false);
        itemCartoonRefreshLayout.setPrimaryColors(getResources().getColor(R.color.orange));
        // A drag rate of 0.5 moves the content half as far as the finger.
        itemCartoonRefreshLayout.setDragRate(0.5f);


    }

    /**
     * Tapping a directory entry that has an id closes the drawer and loads that chapter; entries
     * without an id are ignored.
     */
    private void setDirectoryClickListener(DirectoryRecycleAdpater directoryRecycleAdpater) {

        directoryRecycleAdpater.setOnItemClickLitener(new DirectoryRecycleAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CartoonDirectoryInfo mItemTypeData) {
                LogUtils.d("目录   " + mItemTypeData.getChapterName());
                if (!StringUtils.isNullOrEmpty(mItemTypeData.getId())) {
                    drawerId.closeDrawer(Gravity.LEFT);//关闭目录
                    getCollectOkGo(mItemTypeData.getId());
                }
            }
        });
    }

    @OnClick({R.id.pay_chapter_tv, R.id.next_words_tv, R.id.last_word_tv, R.id.close_imag, R.id.see_imag_left_back, R.id.directory_tv, R.id.collect_white_tv, R.id.brightness_tv, R.id.image_fingerprint, R.id.order_tv, R.id.open_vip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.last_word_tv://上一话
                LogUtils.d("上一话  " + PrevId);

                // Loads the previous chapter through the same path as any other chapter, so a
                // locked one leads to the purchase popup.
                if (!StringUtils.isNullOrEmpty(PrevId)) {
                    getCollectOkGo(PrevId);
                } else {
                    ShowToast.Short("暂无上一话数据");
                }

                break;
            case R.id.next_words_tv://下一话
                LogUtils.d("下一话  " + NextId);

                if (!StringUtils.isNullOrEmpty(NextId)) {
                    getCollectOkGo(NextId);
                } else {
                    ShowToast.Short("暂无下一话数据");
                }

                break;
            case R.id.image_fingerprint:
                //自动购买开关
                changeShowOrHideStates();
                break;
            case R.id.see_imag_left_back://返回
                onBackPressed();
                break;
            case R.id.close_imag://关闭弹窗
                // Only hides the popup; the locked chapter is neither bought nor reloaded.
                payWindLinear.setVisibility(View.GONE);
                break;
            case R.id.directory_tv://目录
                LogUtils.d("目录");
                // Every tap on the directory button reloads the list from its first page, in the
                // order shown.
                pageIndex = 1;
                // The request goes out on every tap, even when the tap closes the drawer.
                getComicChapterListOkGo(false, mBookId, orderStates == 1 ? mDesc : mAsc);

                if (drawerId.isDrawerOpen(Gravity.LEFT)) {
                    drawerId.closeDrawer(Gravity.LEFT);//关闭目录
                } else {
                    drawerId.openDrawer(Gravity.LEFT);//开启目录
                }
                break;
            case R.id.collect_white_tv://收藏
                LogUtils.d("收藏");
                changeSelectcollect();
                break;
            case R.id.brightness_tv://亮度
                LogUtils.d("亮度");
                // Only logs; brightness itself is changed through the slider listener.
                break;
            case R.id.order_tv://排序
                LogUtils.d("排序");
                changeSelectOrder();
                break;
            case R.id.pay_chapter_tv://购买本章节
                LogUtils.d("购买本章节 按钮  " + mPayChapterId);
                // Buys the chapter last requested for reading, which is the one shown in the
                // popup.
                if (!StringUtils.isNullOrEmpty(mPayChapterId)) {
                    getPurchaseChapterOkGo(mPayChapterId);
                }
                break;

            case R.id.open_vip_tv://开通VIP
                // Guests get no response from this button.
                if (LoginUtil.isLogin()) {
                    startActivity(new Intent(this, OpenVipActivity.class));
                }
                break;

        }
    }

    //显示或隐藏顶部或底部浮窗
    private void TopOrBottomSelectService() {
        // menuStates flips between 0 and 1, and 1 means the bars are showing. The first
        // call after launch shows them.
        menuStates = menuStates == 0 ? 1 : 0;
        LogUtils.d("单动画显示与隐藏   " + menuStates);
        switch (menuStates) {
            case 0:
                topSeecartoonLinear.setVisibility(View.GONE);
                bottomSeecartoonLinear.setVisibility(View.GONE);
                topSeecartoonLinear.setAnimation(AnimationUtil.TopDisappearAnimationView());
                bottomSeecartoonLinear.setAnimation(AnimationUtil.BottpmDisappearAnimation());
                break;
            case 1:
                topSeecartoonLinear.setVisibility(View.VISIBLE);
                bottomSeecartoonLinear.setVisibility(View.VISIBLE);
                topSeecartoonLinear.setAnimation(AnimationUtil.TopAppearAnimationView());
                bottomSeecartoonLinear.setAnimation(AnimationUtil.BottpmAppearAnimation());
                break;
        }

    }

    /**
     * Each tap flips the order and reloads page 1 in the new order. The button icon and text are
     * switched to match before the request goes out.
     */
    private void changeSelectOrder() {
        // orderStates 0 means ascending and 1 means descending. Starting from 0, the first tap
        // switches to descending.
        orderStates = orderStates == 0 ? 1 : 0;
        //换序后从第一页重新加载
        pageIndex = 1;
        switch (orderStates) {
            case 0:
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.order_asc);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                orderTv.setCompoundDrawablePadding(10);
                orderTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                orderTv.setText("正序");
                //正序操作

                getComicChapterListOkGo(false, mBookId, mAsc);

                break;
            case 1:
                Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.order_desc);
                drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                orderTv.setCompoundDrawablePadding(10);
                orderTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                orderTv.setText("倒序");
                getComicChapterListOkGo(false, mBookId, mDesc);

                break;
        }
    }

    /**
     * The touch listener returns false from onInterceptTouchEvent, so touches on the chapter list
     * still reach its items and scrolling.
     */
    private void mRecycleSlideTouch(RecyclerView mrecycleview) {
        mrecycleview.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            public float x1, x2;
            public float y1, y2;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * The slider starts at the current screen brightness, as BrightnessTools reports it. Each
     * change, by the user or not, passes the slider's progress straight to
     * BrightnessTools.setBrightness.
     */
    private void initScreenBrightness() {
        LogUtils.d("获取屏幕的亮度   " + BrightnessTools.getScreenBrightness(this));
        mySeekBar.setProgress(BrightnessTools.getScreenBrightness(SeeCartoonActivity.this));
        mySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.d("屏幕亮度调接  " + progress + "    " + progress * 100);

                BrightnessTools.setBrightness(SeeCartoonActivity.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Flips the auto-buy switch, saves it, updates the icon and then tells the server, in that
     * order.
     */
    private void changeShowOrHideStates() {
        // Only a logged-in user's tap flips and saves the value; a guest is sent to log in.
        if (LoginUtil.isLogin()) {
            showGestureType = showGestureType == 0 ? 1 : 0;
            SharedPreferencesUtil.getInstance().saveInt("SetAutomaticPurchase", showGestureType);
            LogUtils.d("是否登录  " + SPUtils.getString("userId"));
            showOrHideGestureByType();

            // Sent after the local save, so the icon and the stored value change even if the
            // request fails.
            setAutomaticPurchaseOkGo(showGestureType);

        } else {
            startActivity(new Intent(SeeCartoonActivity.this, LogoActivity.class));
            LogUtils.d("是否登录222  " + SPUtils.getString("userId"));
        }
    }

    /**
     * The icon shows off for 0 and on for any other value.
     */
    private void showOrHideGestureByType() {
        if (showGestureType == 0) {
            imageFingerprint.setImageResource(R.mipmap.off);
        } else {
            imageFingerprint.setImageResource(R.mipmap.on);
        }
    }

    /**
     * Guests are sent to login with type 2. For a logged-in user the state flips, the add or
     * remove request goes out, and the icon changes right away without waiting for the reply; the
     * AddToFavorites reply is only logged.
     */
    private void changeSelectcollect() {
        LogUtils.d("收藏按钮切换  " + collectStates);

        if (!LoginUtil.isLogin()) {
            String mUserId = "";
            LogUtils.d("取消收藏AA   " + mUserId);
            startActivity(new Intent(this, LogoActivity.class).putExtra("type", 2));
        } else {
            String mUserId = SPUtils.getString("userId");
            // The state flips before the book id check, so both the add and the remove branch
            // depend on mBookId being present.
            collectStates = collectStates == 0 ? 1 : 0;
            switch (collectStates) {
                case 0:
                    if (!StringUtils.isNullOrEmpty(mBookId)) {
                        LogUtils.d("取消收藏BB   " + mUserId);
                        getUnCollectOkGo(mUserId, mBookId);

                        Drawable drawableLeft = getResources().getDrawable(R.mipmap.collect_white);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        collectWhiteTv.setCompoundDrawablePadding(10);
                        collectWhiteTv.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                        collectWhiteTv.setText("收藏");
                    }
                    break;
                case 1:
                    if (!StringUtils.isNullOrEmpty(mBookId)) {
                        LogUtils.d("添加收藏BB   " + mUserId);
                        getCollectOkGo(mBookId, mUserId);

                        Drawable drawableLeft = getResources().getDrawable(R.mipmap.collect_white_solid);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        collectWhiteTv.setCompoundDrawablePadding(10);
                        collectWhiteTv.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                        collectWhiteTv.setText("已收藏");
                    }
                    break;
            }
        }
    }

}

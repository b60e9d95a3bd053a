/*
 * Shows one comic's detail screen: summary, tags, cover, like and comment counts, a paged chapter
 * list, a guess-you-like row, and a start or continue reading button. initData reads the book ID
 * and name from the Intent and sends the details, first chapter page and continue-reading
 * requests. Replies are handled in onSucccess, which switches on the task ID and passes the body
 * to parseResult, CartoonDetailsInIt or inline code. The details reply sets mCartoonType and
 * starts the guess-you-like request. The continue-reading reply sets mChapterId, mSCId and the
 * collected state, which the reading, collect and chapter-click paths read later. Like and collect
 * taps switch their icons at once and send requests, and likes are also kept in SPUtils for each
 * book.
 */
package com.cytaria.tw.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cytaria.tw.R;
import com.cytaria.tw.adapter.DirectoryRecycleAdpater;
import com.cytaria.tw.adapter.YouLikeAdapter;
import com.cytaria.tw.bean.CartoonDetailsInfo;
import com.cytaria.tw.bean.CartoonDirectoryInfo;
import com.cytaria.tw.bean.ContinueeadingInfo;
import com.cytaria.tw.bean.HomeCartoonItemInfo;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.LoginUtil;
import com.cytaria.tw.utils.PhoneInfoUtils;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.decoration.DividerItemDecoration;
import com.cytaria.tw.utils.event.MessageEvent;
import com.cytaria.tw.utils.glideUtils.MyGlideUrl;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartoonDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv)
    ImageView ivBg;

    //TV控件----------------------
    @BindView(R.id.title_tag_tv)
    TextView titleTagTv;//标签
    @BindView(R.id.cartoon_introduction_tv)
    TextView cartoonIntroductionTv;//漫画简介
    @BindView(R.id.chapter_directory_num_tv)
    TextView chapterDirectoryNumTv;//章节目录数
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.comment_tv_main)
    TextView commentTvMain;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.praise_gray_tv_main)
    TextView praiseGrayTvMain;
    @BindView(R.id.praise_gray_tv)
    TextView praiseGrayTv;
    @BindView(R.id.write_review_tv)
    TextView writeReviewTv;//我的评论
    @BindView(R.id.start_reading_tv_main)
    TextView startReadingTvMain;//开始阅读
    @BindView(R.id.refresh_tv)
    TextView refreshTv;//换一个
    @BindView(R.id.login_or_content_tv)
    TextView loginOrContentTv;//暂无数据提示

    //LinearLayout控件------------------
    @BindView(R.id.collect_and_history_lin)
    LinearLayout collectAndHistoryLin;//收藏和历史记录
    @BindView(R.id.no_work_linear)
    LinearLayout noWorkLinear;
    @BindView(R.id.refresh_line)
    LinearLayout refreshLine; //刷新按钮


    //RecyclerView控件-----------
    @BindView(R.id.comment_recycler)
    RecyclerView commentRecycler;
    @BindView(R.id.you_like_recycler)
    RecyclerView youLikeRecycler;
    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;

    @BindView(R.id.item_cartoon_refreshLayout)
    SmartRefreshLayout itemCartoonRefreshLayout;

    //---------------------------
    private int cartoonFrom = 0;

    //上一个界面获得的值---------------------------
    private String mBookId;//记录漫画ID
    private int mPosition = 0;
    private String mBookName;

    //刷新控件---------------------------------
    private boolean isOnRefresh = false;// 是否刷新
    /**
     * Set when a load-more request is sent. parseResult calls finishLoadMore and clears the flag
     * once that page parses. If the reply is not 200 or fails to parse, the flag stays set.
     */
    private boolean isOnLoadMore = false;// 是否加载
    /**
     * 1-based page number shared by getComicChapterListOkGo and getComicListOkGo. parseResult
     * treats page 1 as a fresh list and clears listDirectoryData; any higher page appends.
     */
    private int pageIndex = 1;
    /**
     * The negation of the reply's isLast flag. It starts false, so load-more shows the no-more
     * toast until the first chapter page has been parsed.
     */
    private boolean hasMore = false; //分页加载

    //选择按钮------------------
    private int orderStates = 0;//正序  倒序
    /**
     * 0 means not liked and 1 means liked. initData restores it from SPUtils and changeSelectLike
     * flips it.
     */
    private int likeStates = 0;//喜欢
    /**
     * Set to 1 when the continue-reading reply reports isCollection 2. It is passed to the reader
     * as mCollectStates.
     */
    private int collectStates = 0;//收藏  0----未收藏    1----已收藏

    //展示章节目录------------------------
    private DirectoryRecycleAdpater directoryRecycleAdpater = null;
    private YouLikeAdapter youLikeAdapter = null;

    /**
     * Backing list for directoryRecycleAdpater. DirectoryAdapter creates it, so it stays null when
     * no book ID was passed in.
     */
    private ArrayList<CartoonDirectoryInfo> listDirectoryData = null;

    private String mAsc = "asc";//正序排序
    private String mDesc = "desc";//倒序排序
    private int isFirst = 0;

    /**
     * Type ID from the details reply. The change button uses it to ask for a new set of guesses
     * and does nothing while it is null or empty.
     */
    private String mCartoonType;//漫画类型
    /**
     * Tab currently shown: 0 is details and 1 is the directory. It starts at -1 so the first
     * DetailsTitleStates call always applies.
     */
    private int showType = -1;
    /**
     * Each getContinueeadingOkGo call overwrites this, so the request sent last decides how the
     * next reply is handled. onStart resets it to 0.
     */
    private int mSeeCartoonTypeState = 0;//继续阅读信息的请求来源：0--本书    2--猜你喜欢
    /**
     * Book ID of the guess-you-like item tapped last. It goes to the reader in place of mBookId
     * when a state-2 reply arrives.
     */
    private String LikeBookId;//给猜你喜欢用
    private String mTypeId;


    /**
     * Chapter opened by the start/continue button. It comes from the continue-reading reply and is
     * null until that reply arrives.
     */
    private String mChapterId;//current章节id
    /**
     * Collection record ID from the continue-reading reply. The uncollect request sends it as ids.
     */
    private String mSCId;// 收藏id


    /**
     * Reused for each guess-you-like reply: it is cleared, refilled, then handed to a new
     * YouLikeAdapter.
     */
    private ArrayList<HomeCartoonItemInfo> listYouLikeData=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cartoon_details;
    }

    @Override
    protected void initData() {
        //设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the collapsing header image draw under the status bar. The flag exists only
            // from KitKat on.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //关闭嵌套滚动，不抢焦点
        youLikeRecycler.scrollToPosition(0);
        youLikeRecycler.setFocusable(false);
        // Tells RecyclerView that adapter changes do not change the row's own size, so it can skip
        // relayout of the parent.
        youLikeRecycler.setHasFixedSize(true);
        youLikeRecycler.setNestedScrollingEnabled(false);


        //传递过来的漫画ID
        mBookId = getIntent().getStringExtra("CartoonBookId");
        // Either extra may be missing. A null or empty mBookId skips all loading below, but the
        // collapsing title is still set from mBookName.
        mBookName = getIntent().getStringExtra("CartoonBookName");
        //点赞判断
        int mUserSerlectLike = SPUtils.getInt(mBookId);
        // Likes are kept under two keys. The book ID holds 1 or 0, and the book ID plus name holds
        // the book ID as a marker. For book 12 named Foo, key 12 must give 1 and key 12Foo must
        // give 12 for the liked icon to return.
        String mBookNameType = SPUtils.getString(mBookId + mBookName);

        if (mBookNameType != null) {
            if (mBookNameType.equals(mBookId)) {
                if (mUserSerlectLike == 1) {
                    // Only the state and the orange icon come back; the count is the server's.
                    likeStates = 1;
                    Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.praise_orange);//左
                    drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                    praiseGrayTvMain.setCompoundDrawablePadding(10);//设置图片和text之间的间距
                    praiseGrayTvMain.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                    praiseGrayTvMain.setText("已点赞");
                }
            }
        }

        //设置toolBar
        initToolbar();

        // Every request and the chapter list setup need the book ID. Without one,
        // listDirectoryData and the adapter stay null and the screen shows only the toolbar and
        // intent title.
        if (!StringUtils.isNullOrEmpty(mBookId)) {
            LogUtils.d("漫画详情BookID    " + mBookId);
            //漫画详情
            getComicDetailsOkGo(true, mBookId);
            //漫画目录
            getComicChapterListOkGo(false, mBookId, mAsc);  //第一次默认加载为 正序排序
            //继续阅读信息
            getContinueeadingOkGo(mBookId, 0);
            //目录
            DirectoryAdapter();
            // Load-more is only wired up when there is a book to page through.
            initListener();

        }
        // This title stands until the details reply replaces it with the book name from the
        // server.
        collapsingToolbarLayout.setTitle(mBookName);
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));  //折叠后的颜色
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.white));  //完全展开后的颜色
        collapsingToolbarLayout.setStatusBarScrimColor(getResources().getColor(R.color.orange));  //折叠变色后状态栏的背景颜色
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.orange));  //折叠变色后副标题背景的颜色
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        //显示左侧导航按钮
        toolbar.setNavigationIcon(R.mipmap.left);
        //设置导航按钮点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加Toolbar点击事件
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Menu item clicks are consumed with no action.
                return true;
            }
        });
    }

    //强制图标显示
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Overflow menus normally hide item icons. When the menu is the support library's
        // MenuBuilder, its non-public setOptionalIconsVisible is called by reflection to show
        // them. Any reflection failure is only logged, and the menu then opens without icons.
        if (menu != null) {
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }


    @OnClick({R.id.lin_details_id, R.id.lin_directory_id, R.id.iv, R.id.write_review_tv, R.id.refresh_tv, R.id.order_tv,
            R.id.praise_gray_tv_main, R.id.comment_tv_main, R.id.start_reading_tv_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            // Tab 0 shows the details panel. Tab 1 shows the chapter directory with its order
            // toggle.
            case R.id.lin_details_id: //此为选择漫画目录的时候-----【详情】
                DetailsTitleStates(0);
                break;
            case R.id.lin_directory_id: //此为选择漫画目录的时候-----【目录】
                DetailsTitleStates(1);
                break;
            case R.id.order_tv: //正序 and 倒序
                changeSelectOrder();
                break;
            case R.id.praise_gray_tv_main: //点赞
                //换图标颜色
                changeSelectLike();
                break;


            case R.id.refresh_tv: //喜欢的漫画换一个
                // mCartoonType is only known after the details reply arrives, so taps before then
                // do nothing.
                if (!StringUtils.isNullOrEmpty(mCartoonType)) {
                    getOkGoYouLike(mCartoonType);
                }
                break;
            case R.id.start_reading_tv_main://开始阅读
                LogUtils.d("开始阅读    " + mChapterId);
                // mChapterId comes from the continue-reading reply. Before that reply, or when it
                // has no chapter, a toast is shown instead of opening the reader. The collect
                // state is passed along so the reader can show it.
                if (!StringUtils.isNullOrEmpty(mChapterId)) {
                    startActivity(new Intent(CartoonDetailsActivity.this, SeeCartoonActivity.class)
                            .putExtra("mChapterId", mChapterId)
                            .putExtra("mBookId", mBookId)
                            .putExtra("mCollectStates", collectStates)
                    );
                } else {
                    ShowToast.Short("暂无可读章节");
                }
                break;
            case R.id.comment_tv_main: //收藏
                //换图标颜色---收藏接口
                changeSelectcollect();
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d("返回键back重新加载   ");
        // Runs on the first start and again each time the user comes back, for example from the
        // reader. It refreshes the button label, chapter and collect state, and resets
        // mSeeCartoonTypeState to 0.
        getContinueeadingOkGo(mBookId, 0);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        LogUtils.d("接收消息11   " + bundle.getString("flag"));

        // bundle is a base-class field, read after super handles the event. Only events flagged
        // CartoonDetails are used. They replace mBookId and mBookName but trigger no reload here,
        // so the new ID is first used by later calls such as the one in onStart.
        if ("CartoonDetails".equals(bundle.getString("flag"))) {
            mBookId = bundle.getString("CartoonBookId");
            mBookName = bundle.getString("CartoonBookName");
            LogUtils.d("接收消息22   " + mBookId + "   " + mBookName);
        }

    }

    private void initListener() {
        itemCartoonRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // hasMore comes from the last parsed page. pageIndex moves forward before the
                // request so that the request asks for the next page.
                if (hasMore) {
                    pageIndex++;
                    isOnLoadMore = true;
                    // The next page must use the same order as the pages already loaded:
                    // orderStates 1 is descending, anything else is ascending.
                    getComicChapterListOkGo(false, mBookId, orderStates == 1 ? mDesc : mAsc);
                } else {
                    ShowToast.Short("没有更多数据了");
                    // No request is sent in this branch, so the footer has to be stopped here.
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void parseResult(String result) {
        try {
            // Expects an object with list (an array, read as a string and parsed again), isLast
            // and totalRecords. A missing key throws JSONException, which is caught and logged,
            // and the list and loading flags stay as they were.
            JSONObject jsonObject = new JSONObject(result);
            String list = jsonObject.getString("list");
            hasMore = !jsonObject.getBoolean("isLast");

            int totalRecords = jsonObject.getInt("totalRecords");//总目录数


            JSONArray jsonArray = new JSONArray(list);
            // Page 1 replaces the list, which covers both the first load and order changes; later
            // pages append. With a page size of 20, page 2 adds items 21 to 40 after the 20
            // already held.
            if (pageIndex == 1) {
                listDirectoryData.clear();
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                CartoonDirectoryInfo directoryInfo = gson.fromJson(jsonArray.optString(i), CartoonDirectoryInfo.class);
                listDirectoryData.add(directoryInfo);
            }

            // Shows the server total, not how many chapters are loaded. For example, 20 loaded out
            // of 45 still shows 45.
            chapterDirectoryNumTv.setText("章节目录(" + totalRecords + ")");
            if (listDirectoryData.size() > 0) {
                LogUtils.d("漫画IDAAA  " + listDirectoryData.get(0).getId());
            }

            directoryRecycleAdpater.notifyDataSetChanged();
            // isOnRefresh is only reset here. The matching finishRefresh stops a pull-to-refresh
            // spinner once a page has parsed.
            if (isOnRefresh) {

                itemCartoonRefreshLayout.finishRefresh();
                isOnRefresh = false;
            }

            if (isOnLoadMore) {
                itemCartoonRefreshLayout.finishLoadMore();
                isOnLoadMore = false;
            }

            // An empty list after parsing hides the refresh layout and shows the no-content panel.
            // Any non-empty page shows the list again.
            if (listDirectoryData.size() == 0) {
                //显示空页面 控件
                nullContentLinear.setVisibility(View.VISIBLE); //空
                loginOrContentTv.setText("暂无章节");
                itemCartoonRefreshLayout.setVisibility(View.GONE);//刷新控件
            } else {
                nullContentLinear.setVisibility(View.GONE); //空
                itemCartoonRefreshLayout.setVisibility(View.VISIBLE);
                directoryRecycleAdpater.notifyDataSetChanged();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //漫画章节列表
    public void getComicChapterListOkGo(boolean isReadCache, String mBookId, String mOrderBy) {
        // Page size is fixed at 20, and the page sent is pageIndex at call time, so callers set
        // pageIndex before calling.
        HttpUtils httpUtils = new HttpUtils(CartoonDetailsActivity.this, this, Task.ComicChapterList, isReadCache, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("pageSize", 20);
        parmars.put("pageIndex", pageIndex);
        parmars.put("q_bookId", mBookId);
        parmars.put("q_orderBy", mOrderBy);//排序  desc asc
        httpUtils.post(UrlConfig.ComicChapterList, parmars);
    }

    //漫画详情
    public void getComicDetailsOkGo(boolean isReadCache, String mBookId) {
        // isReadCache is passed straight to HttpUtils; initData asks for true here.
        HttpUtils httpUtils = new HttpUtils(CartoonDetailsActivity.this, this, Task.ComicDetails, isReadCache, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("bookId", mBookId);
        httpUtils.post(UrlConfig.ComicDetails, parmars);
    }

    //继续阅读信息
    public void getContinueeadingOkGo(String mBookId, int mSeeCartoonType) {
        // The source is stored first so that onSucccess knows whether the reply belongs to this
        // book (0) or to a guess-you-like item (2).
        mSeeCartoonTypeState = mSeeCartoonType;
        String mUserId;
        // Logged-out users send an empty userId. The device ID is sent as mac in both cases, or
        // empty if none is available.
        if (!LoginUtil.isLogin()) {
            mUserId = "";
            LogUtils.d("继续阅读信息AA  " + SPUtils.getString("userId"));
        } else {
            mUserId = SPUtils.getString("userId");
            LogUtils.d("继续阅读信息BB  " + mUserId);
        }
        String MacUUID = PhoneInfoUtils.getDeviceIdUtil(this);
        if (StringUtils.isNullOrEmpty(MacUUID)) {
            MacUUID = "";
        }

        HttpUtils httpUtils = new HttpUtils(CartoonDetailsActivity.this, this, Task.Continueeading, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("bookId", mBookId);
        parmars.put("mac", MacUUID);
        httpUtils.post(UrlConfig.Continueeading, parmars);
    }

    //添加收藏
    public void getCollectOkGo(String mBookId, String mUserId) {
        // Called only after the login check in changeSelectcollect, so mUserId is the stored
        // userId.
        HttpUtils httpUtils = new HttpUtils(CartoonDetailsActivity.this, this, Task.AddToFavorites, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("bookId", mBookId);//漫画ID
        httpUtils.post(UrlConfig.AddToFavorites, parmars);
    }

    //点赞评论
    public void getBookCommentLikeOkGo(int mType, String mBookId, String mPlId, int mPraise, String mUserId) {
        // The reply is only logged. The caller changes the shown count itself.
        HttpUtils httpUtils = new HttpUtils(CartoonDetailsActivity.this, this, Task.BookCommentLike, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("type", mType); //漫画详情传1
        parmars.put("bookId", mBookId); //漫画ID
        parmars.put("plId", mPlId); //empty
        parmars.put("praise", mPraise); //赞1  取消-1
        parmars.put("userId", mUserId); //用户ID
        httpUtils.post(UrlConfig.BookCommentLike, parmars);
    }

    //取消收藏
    public void getUnCollectOkGo(String mSCId) {
        // changeSelectcollect checks that mSCId is non-empty before calling. The reply is only
        // logged, so the gray icon the caller set stays whatever the server answers.
        HttpUtils httpUtils = new HttpUtils(CartoonDetailsActivity.this, this, Task.Uncollect, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("ids", mSCId);//收藏id
        httpUtils.post(UrlConfig.Uncollect, parmars);
    }

    //分页评论列表
    public void getComicListOkGo(boolean isReadCache, String mBookId) {
        // Sends any stored userId without a login check. It uses page size 10 and the shared
        // pageIndex, and its isReadCache flag goes to postCache rather than to the HttpUtils
        // constructor.
        String userId = SPUtils.getString("userId");
        String myUserId;
        if (StringUtils.isNullOrEmpty(userId)) {
            myUserId = "";
            LogUtils.d("评论分页11    " + myUserId);
        } else {
            myUserId = userId;
            LogUtils.d("评论分页22    " + myUserId);
        }

        HttpUtils httpUtils = new HttpUtils(CartoonDetailsActivity.this, this, Task.CommentList, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("pageSize", 10);
        parmars.put("pageIndex", pageIndex);
        parmars.put("q_userId", myUserId);
        parmars.put("q_bookId", mBookId);
        // The reply only reaches the CommentList branch of onSucccess, which logs it.
        httpUtils.postCache(UrlConfig.CommentList, parmars, isReadCache);
    }

    private void initHomeAdapter(ArrayList<HomeCartoonItemInfo> mHomeTypeInfo) {
        // A new horizontal layout manager and adapter are built on every call, so each
        // guess-you-like reply replaces the row instead of updating it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        youLikeRecycler.setLayoutManager(layoutManager);
        youLikeRecycler.setFocusableInTouchMode(false);
        youLikeAdapter = new YouLikeAdapter(CartoonDetailsActivity.this, mHomeTypeInfo);
        youLikeRecycler.setAdapter(youLikeAdapter);
        youLikeAdapter.notifyDataSetChanged();

        youLikeAdapter.setOnItemClickLitener(new YouLikeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HomeCartoonItemInfo mItemTypeData) {
                //获取继续阅读信息后跳转阅读
                getContinueeadingOkGo(mItemTypeData.getId(), 2);//漫画ID
                // Tapping a guess asks continue-reading about that book with source 2, and that
                // reply opens the reader for it directly. LikeBookId is read when that reply is
                // handled.
                LikeBookId = mItemTypeData.getId();
                LogUtils.d("猜你喜欢adapter  BookID" + LikeBookId);

            }
        });
    }

    //猜你喜欢
    private void getOkGoYouLike(String mCartoonTypeId) {
        HttpUtils httpUtils = new HttpUtils(CartoonDetailsActivity.this, this, Task.YouLiske, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        // Asks for three books of the given type ID. Each tap of the change button sends it again.
        parmars.put("q_limit", 3);
        parmars.put("q_typeId", mCartoonTypeId);
        httpUtils.post(UrlConfig.YouLiske, parmars);
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        // code and result are base-class fields read by each branch. Most branches act only on
        // code 200, while AddToFavorites re-queries without checking it.
        switch (taskId) {


            case Task.ComicChapterList://漫画章节列表
                if (code == 200) {
                    LogUtils.d("3.漫画章节分页列表   " + result);

                    parseResult(result); //解析方法
                }
                break;
            case Task.ComicDetails://漫画详情
                LogUtils.d("4.漫画详情   " + result);
                if (code == 200) {
                    // The whole body maps to CartoonDetailsInfo. CartoonDetailsInIt fills the
                    // views and starts the guess-you-like request.
                    CartoonDetailsInfo cartoonDetailsInfo = gson.fromJson(result, CartoonDetailsInfo.class);
                    CartoonDetailsInIt(cartoonDetailsInfo);

                }
                break;
            case Task.Continueeading:
                LogUtils.d("继续阅读信息   " + result);
                if (code == 200) {
                    ContinueeadingInfo continueeadingInfo = gson.fromJson(result, ContinueeadingInfo.class);
                    // State 2 means the request came from a guess-you-like item. The reader then
                    // opens with that item's book ID, LikeBookId, not this screen's book, and the
                    // reply, which is about that book, changes nothing on this screen.
                    if (mSeeCartoonTypeState == 2) {//猜你喜欢点击后跳转阅读
                        // A guess with no chapter shows the toast. Otherwise the reader gets the
                        // chapter and collect state from this reply, with isCollection 2 passed as
                        // 1 and anything else as 0.
                        if (!StringUtils.isNullOrEmpty(continueeadingInfo.getChapterId())) {
                            LogUtils.d("猜你喜欢 继续阅读信息  " + continueeadingInfo.getChapterId() + "  漫画详情BOOKID: " + mBookId + "  猜你喜欢 BookID " + LikeBookId);
                            startActivity(new Intent(CartoonDetailsActivity.this, SeeCartoonActivity.class)
                                    .putExtra("mChapterId", continueeadingInfo.getChapterId())
                                    .putExtra("mBookId", LikeBookId)
                                    .putExtra("mCollectStates", continueeadingInfo.getIsCollection() == 2 ? 1 : 0));
                        } else {
                            ShowToast.Short("暂无可读章节");
                        }
                        break;
                    }
                    // From here on the reply is about this book. The chapter and record ID are
                    // kept for the start and uncollect actions.
                    mChapterId = continueeadingInfo.getChapterId();
                    mSCId = continueeadingInfo.getScId();
                    LogUtils.d("漫画ID  BBB  " + mChapterId);
                    // readState 1 labels the button as start reading and 2 as continue reading.
                    // Other values leave the label unchanged.
                    if (continueeadingInfo.getReadState() == 1) {
                        startReadingTvMain.setText("开始阅读");
                    } else if (continueeadingInfo.getReadState() == 2) {
                        startReadingTvMain.setText("继续阅读");
                    }

                    // isCollection 2 sets collectStates to 1 and shows the orange icon. Other
                    // values only switch the icon and text back to gray and do not reset
                    // collectStates.
                    if (continueeadingInfo.getIsCollection() == 2) {
                        collectStates = 1;
                        //更改图标
                        Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.collect_orange);//左
                        drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                        commentTvMain.setCompoundDrawablePadding(10);//设置图片和text之间的间距
                        commentTvMain.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                        commentTvMain.setText("已收藏");

                    } else {
                        //更改图标
                        Drawable drawableLeft = getResources().getDrawable(R.mipmap.collect_gray);//左
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        commentTvMain.setCompoundDrawablePadding(10);//设置图片和text之间的间距
                        commentTvMain.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        commentTvMain.setText("收藏");
                    }
                }
                break;
            case Task.AddToFavorites:
                LogUtils.d("添加收藏   " + result);
                // The new collection record id (mSCId) comes with the continue-reading reply.
                getContinueeadingOkGo(mBookId, 0);
                break;

            case Task.Uncollect:
                LogUtils.d("取消收藏   " + result);
                break;

            case Task.YouLiske:
                if (code == 200) {
                    LogUtils.d("猜你喜欢   " + result);
                    // The list is cleared before parsing. A parse failure skips initHomeAdapter,
                    // so a new adapter is built only after the whole array has parsed.
                    listYouLikeData.clear();
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            HomeCartoonItemInfo homeTypeInfo = gson.fromJson(jsonArray.getString(i), HomeCartoonItemInfo.class);
                            listYouLikeData.add(homeTypeInfo);
                        }
                        initHomeAdapter(listYouLikeData);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case Task.CommentList://评论分页列表
                // The comment page is only logged; nothing is displayed.
                if (code == 200) {
                    LogUtils.d("漫画评论分页列表   " + result);
                }
                break;
            case Task.BookCommentLike://点赞评论
                LogUtils.d("书和评论点赞   " + result);
                break;
        }
    }


    //目录展示----------------------------------------------------------------------
    private void DirectoryAdapter() {
        //章节目录
        listDirectoryData = new ArrayList<>();
        // Called once from initData. It creates the list and adapter that parseResult fills and
        // refreshes, so both must exist before a chapter reply is handled.
        orderRecycler.setFocusable(false);
        // The adapter gets the list itself, which parseResult clears and appends to in place
        // before calling notifyDataSetChanged.
        directoryRecycleAdpater = new DirectoryRecycleAdpater(CartoonDetailsActivity.this, listDirectoryData);

        //设置分割线
        orderRecycler.addItemDecoration(new DividerItemDecoration(this, 2, 0xF6F6F6));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置为垂直布局，这也是默认的
        orderRecycler.setLayoutManager(linearLayoutManager);
        //设置Adapter
        orderRecycler.setAdapter(directoryRecycleAdpater);
        //章节目录点击事件
        setDirectoryClickListener(directoryRecycleAdpater);
    }

    private void CartoonDetailsInIt(CartoonDetailsInfo cartoonDetailsInfo) {
        //TV简介
        cartoonIntroductionTv.setText(cartoonDetailsInfo.getSynopsis());
        // Counts are written as plain integers. changeSelectLike later parses praiseGrayTv back,
        // so it needs to hold only digits.
        commentTv.setText(String.valueOf(cartoonDetailsInfo.getComments()));
        praiseGrayTv.setText(String.valueOf(cartoonDetailsInfo.getGiveLike()));

        collapsingToolbarLayout.setTitle(cartoonDetailsInfo.getBookName());
        // The type ID is kept for the change button and also used right away for the first
        // guess-you-like request.
        mCartoonType = cartoonDetailsInfo.getTypeId();
        getOkGoYouLike(cartoonDetailsInfo.getTypeId());//类型id
        //tag------
        String mCartoonTagTV="";
        // tags is itself a JSON object in string form. Its values are joined in the order keys()
        // yields, each followed by a space: values Action and Comedy give "Action Comedy ". A
        // value that cannot be read is skipped, and a string that is not an object leaves the tag
        // text empty.
        String mTag = cartoonDetailsInfo.getTags();
        JSONObject mobj = null;
        try {
            mobj = new JSONObject(mTag);

            // 然后就可以使用这个JSONObject,使用keys方法可以获取所有的键.
            Iterator<String> iter = mobj.keys();
            // 判断是否还有元素
            while (iter.hasNext()) {
                String key = iter.next();  // 获取当前元素的键
                try {
                    String value = String.valueOf(mobj.get(key));
                    mCartoonTagTV +=value+" ";

                } catch (JSONException e) {
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        titleTagTv.setText(mCartoonTagTV);

        String MyimgBaseUrl = SPUtils.getString("ImgBaseUrl");//图片的根路径
        // The cover path is appended to the ImgBaseUrl stored in SPUtils, with no separator added.
        String imgUrl = MyimgBaseUrl + cartoonDetailsInfo.getCoverCrossImg();

        //bigImg背景图
        Glide.with(context).load(new MyGlideUrl(imgUrl))
                .placeholder(R.mipmap.cartoon_air)
                .error(R.mipmap.cartoon_air)
                .placeholder(R.mipmap.cartoon_air)
                .transform(new RoundedCorners(20))//圆角
                .into(ivBg);
    }

    private void DirectoryAssignment() {

    }


    @BindView(R.id.lin_details_id)//详情 linearLayout
            LinearLayout linDetailsId;
    @BindView(R.id.lin_directory_id)//目录 linearLayout
            LinearLayout linDirectoryId;
    @BindView(R.id.layout_details_lin)//此为选择漫画目录的时候 布局    详情
            LinearLayout layoutDetailsLin;
    @BindView(R.id.layout_order_lin)//此为选择漫画目录的时候 布局     目录，正序and倒序
            LinearLayout layoutOrderLin;
    @BindView(R.id.bottom_line_id) //此为选择漫画目录的时候 布局   标题的下横线
            LinearLayout bottomLineId;

    @BindView(R.id.text1_details) //此为选择漫画目录的时候 布局   标题
            TextView text1Details;
    @BindView(R.id.id_view1)//下横线View
            View idView1;
    @BindView(R.id.text2_directory)//此为选择漫画目录的时候 布局   标题
            TextView text2Directory;
    @BindView(R.id.id_view2)//下横线View
            View idView2;

    @BindView(R.id.null_content_linear) //暂无数据  布局
            LinearLayout nullContentLinear;
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.text_cartoon)
    TextView textCartoon;
    @BindView(R.id.image_network)
    ImageView imageNetwork;
    @BindView(R.id.text_network_failure) //网络连接失败
            TextView textNetworkFailure;
    @BindView(R.id.text_efresh)//点击重新加载
            TextView textEfresh;

    private void DetailsTitleStates(int type) {
        // Selecting the tab that is already shown returns early, so the views are not reset.
        if (showType == type) {
            return;
        }
        showType = type;
        idView1.setVisibility(View.VISIBLE);
        idView2.setVisibility(View.GONE);

        switch (type) {
            case 0:

                text1Details.setTextColor(getResources().getColor(R.color.orange));
                idView1.setBackgroundColor(getResources().getColor(R.color.orange));
                idView1.setVisibility(View.VISIBLE);

                text2Directory.setTextColor(getResources().getColor(R.color.text_black));
                idView2.setVisibility(View.GONE);

                layoutDetailsLin.setVisibility(View.VISIBLE);
                layoutOrderLin.setVisibility(View.GONE);
                break;
            case 1:
                text1Details.setTextColor(getResources().getColor(R.color.text_black));
                idView1.setVisibility(View.GONE);

                text2Directory.setTextColor(getResources().getColor(R.color.orange));
                idView2.setBackgroundColor(getResources().getColor(R.color.orange));
                idView2.setVisibility(View.VISIBLE);

                layoutDetailsLin.setVisibility(View.GONE);
                layoutOrderLin.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * isvip 0 opens the chapter for anyone. Any other value opens it only for logged-in users and
     * sends everyone else to LogoActivity. The book ID comes from the chapter item, not from
     * mBookId.
     */
    private void setDirectoryClickListener(DirectoryRecycleAdpater mDirectoryRecycleAdpater) {
        mDirectoryRecycleAdpater.setOnItemClickLitener(new DirectoryRecycleAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CartoonDirectoryInfo mItemTypeData) {
                if (mItemTypeData.getIsvip() == 0) {
                    startActivity(new Intent(CartoonDetailsActivity.this, SeeCartoonActivity.class)
                            .putExtra("mChapterId", mItemTypeData.getId())
                            .putExtra("mBookId", mItemTypeData.getBookId())
                            .putExtra("mCollectStates", collectStates)
                    );
                } else {
                    //需要登录才能看
                    if (LoginUtil.isLogin()) {
                        startActivity(new Intent(CartoonDetailsActivity.this, SeeCartoonActivity.class)
                                .putExtra("mChapterId", mItemTypeData.getId())
                                .putExtra("mBookId", mItemTypeData.getBookId())
                                .putExtra("mCollectStates", collectStates)
                        );
                    } else {
                        startActivity(new Intent(CartoonDetailsActivity.this, LogoActivity.class));
                    }

                }


            }
        });
    }


    //改变 正序  倒序
    private void changeSelectOrder() {
        //正序+++  倒序---
        orderStates = orderStates == 0 ? 1 : 0;
        //换序后从第一页重新加载
        pageIndex = 1;

        // The flip above resets pageIndex, so this request replaces the list from page 1 in the
        // new order. The load-more listener then keeps using that order.
        switch (orderStates) {
            case 0:
                //更改图标
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.order_asc);//左
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                orderTv.setCompoundDrawablePadding(10);//设置图片和text之间的间距
                orderTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                orderTv.setText("正序");

                getComicChapterListOkGo(false, mBookId, mAsc);
                break;
            case 1:
                //更改图标
                Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.order_desc);//左
                drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                orderTv.setCompoundDrawablePadding(10);//设置图片和text之间的间距
                orderTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                orderTv.setText("倒序");

                getComicChapterListOkGo(false, mBookId, mDesc);
                break;
        }
    }

    private void changeSelectLike() {
        //点赞接口和选择图标
        LogUtils.d("点赞按钮切换   " + SPUtils.getInt(mBookId)); //是否点赞  1是   0否

        // Logged-out taps go to the login screen and leave likeStates unchanged.
        if (LoginUtil.isLogin()) {
            String mUserId = SPUtils.getString("userId");
            //点赞+++  未点赞---
            likeStates = likeStates == 0 ? 1 : 0;
            switch (likeStates) {
                case 0:
                    if (!StringUtils.isNullOrEmpty(mBookId)) {
                        //更改图标
                        Drawable drawableLeft = getResources().getDrawable(R.mipmap.praise_gray);//左
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        praiseGrayTvMain.setCompoundDrawablePadding(10);//设置图片和text之间的间距
                        praiseGrayTvMain.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        praiseGrayTvMain.setText("点赞");
                        //点赞接口
                        getBookCommentLikeOkGo(1, mBookId, "", -1, mUserId);
                        // The count is changed locally rather than taken from the reply. It relies
                        // on praiseGrayTv holding the integer from the details reply: 41 becomes
                        // 40 when unliking.
                        int mPraiseNum = Integer.parseInt(praiseGrayTv.getText().toString()) - 1;
                        LogUtils.d("点赞数减去一   " + mPraiseNum);
                        praiseGrayTv.setText(String.valueOf(mPraiseNum));
                        // Both keys are written so that initData can restore the state next time.
                        // The marker key is written on unlike too, and the 0 stored under the book
                        // ID keeps the icon gray.
                        SPUtils.putString(mBookId + mBookName, mBookId);
                        SPUtils.putInt(mBookId, 0);

                    }


                    break;
                case 1:
                    if (!StringUtils.isNullOrEmpty(mBookId)) {
                        //更改图标
                        Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.praise_orange);//左
                        drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                        praiseGrayTvMain.setCompoundDrawablePadding(10);//设置图片和text之间的间距
                        praiseGrayTvMain.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                        praiseGrayTvMain.setText("已点赞");
                        //点赞接口
                        getBookCommentLikeOkGo(1, mBookId, "", 1, mUserId);
                        // 40 becomes 41 when liking.
                        int mPraiseNum = Integer.parseInt(praiseGrayTv.getText().toString()) + 1;
                        LogUtils.d("点赞数加一   " + mPraiseNum);
                        praiseGrayTv.setText(String.valueOf(mPraiseNum));
                        // With the marker and 1 stored, reopening this book shows the orange icon,
                        // while the count still comes from the server.
                        SPUtils.putString(mBookId + mBookName, mBookId);
                        SPUtils.putInt(mBookId, 1);
                    }
                    break;
            }
        } else {
            //登陆
            String mUserId = "";
            LogUtils.d("取消收藏AA   " + mUserId);
            startActivity(new Intent(CartoonDetailsActivity.this, LogoActivity.class).putExtra("type", 2));
        }


    }

    private void changeSelectcollect() {
        LogUtils.d("收藏按钮切换  " + collectStates);
        // Logged-out taps open the login screen without flipping collectStates.
        if (LoginUtil.isLogin()) {
            String mUserId = SPUtils.getString("userId");
            // 0 means remove from the collection and 1 means add, matching the state after the
            // tap.
            collectStates = collectStates == 0 ? 1 : 0;
            switch (collectStates) {
                case 0: //取消收藏

                    // Removing from the collection needs mSCId from the continue-reading reply.
                    // Without it, no request is sent and the state and icon stay collected.
                    if (StringUtils.isNullOrEmpty(mSCId)) {
                        collectStates = 1;
                    } else {
                        LogUtils.d("取消收藏BB   " + mUserId);
                        getUnCollectOkGo(mSCId);
                        //更改图标
                        Drawable drawableLeft = getResources().getDrawable(R.mipmap.collect_gray);//左
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        commentTvMain.setCompoundDrawablePadding(10);//设置图片和text之间的间距
                        commentTvMain.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        commentTvMain.setText("收藏");
                    }
                    break;
                case 1://收藏接口
                    // Adding needs only the book ID. The icon turns orange before the request
                    // finishes.
                    if (!StringUtils.isNullOrEmpty(mBookId)) {
                        LogUtils.d("添加收藏BB   " + mUserId);
                        getCollectOkGo(mBookId, mUserId);
                        //更改图标
                        Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.collect_orange);//左
                        drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                        commentTvMain.setCompoundDrawablePadding(10);//设置图片和text之间的间距
                        commentTvMain.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                        commentTvMain.setText("已收藏");
                    }
                    break;
            }
        } else {

            //登陆
            String mUserId = "";
            LogUtils.d("取消收藏AA   " + mUserId);
            startActivity(new Intent(CartoonDetailsActivity.this, LogoActivity.class).putExtra("type", 2));
        }
    }

}

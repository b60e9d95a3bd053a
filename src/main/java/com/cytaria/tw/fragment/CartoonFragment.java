/*
 * Shows a server-backed, paged list of comic items that the user filters by type, sort order,
 * gender and end state, with pull-to-refresh and load-more. initData sets up a vertical list
 * adapter and a seven-column type grid, then requests the type list and the first page. Every type
 * tap, filter tap and refresh resets pageIndex to 1 and re-sends getComicListOkGo; load-more
 * increments pageIndex instead. Responses arrive asynchronously in onSucccess or onFail, keyed by
 * Task id. They are parsed with gson into listData or listCartoonTypeData, which the adapters
 * share by reference, and the adapters are then notified. pageIndex, hasMore and the four filter
 * fields are the shared state that ties the listeners, the request builder and the response
 * handler together.
 */
package com.cytaria.tw.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.activity.CartoonDetailsActivity;
import com.cytaria.tw.activity.CartoonSearchActivity;
import com.cytaria.tw.activity.LogoActivity;
import com.cytaria.tw.activity.OpenVipActivity;
import com.cytaria.tw.adapter.CartoonBaseAdpater;
import com.cytaria.tw.adapter.CartoonBaseTypeAdpater;
import com.cytaria.tw.adapter.CartoonRecycleAdpater;
import com.cytaria.tw.bean.CartoonTypesInfo;
import com.cytaria.tw.bean.ItemTypeChoiceInfo;
import com.cytaria.tw.utils.GridSpacingItemDecoration;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.LoginUtil;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.decoration.DividerItemDecoration;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose views are bound by ButterKnife; initData assumes those bindings and the layout
 * from onCreateView are already in place.
 */
public class CartoonFragment extends BaseFragment {
    @BindView(R.id.recycler_choice)
    RecyclerView recyclerChoice;
    @BindView(R.id.null_content_linear)
    LinearLayout nullContentLinear;
    @BindView(R.id.login_or_content_tv)
    TextView loginOrContentTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView_data)
    NestedScrollView scrollViewData;
    @BindView(R.id.edit_name_public)
    EditText editNamePublic;
    @BindView(R.id.tv_search_right_public)
    TextView tvSearchRightPublic;
    @BindView(R.id.id_iv_search_public)
    LinearLayout idIvSearchPublic;
    @BindView(R.id.image_vip_public)
    ImageView imageVipPublic;
    @BindView(R.id.myGrid_recycler_type)
    RecyclerView myGridRecyclerType;
    @BindView(R.id.text_look_more)
    TextView textLookMore;
    @BindView(R.id.lay_transroot)
    LinearLayout layTransroot;
    @BindView(R.id.orderBy_tv1)
    TextView orderBy_tv1;
    @BindView(R.id.orderBy_tv2)
    TextView orderBy_tv2;
    @BindView(R.id.orderBy_tv3)
    TextView orderBy_tv3;
    @BindView(R.id.gender_tv1)
    TextView gender_tv1;
    @BindView(R.id.gender_tv2)
    TextView gender_tv2;
    @BindView(R.id.gender_tv3)
    TextView gender_tv3;
    @BindView(R.id.gender_tv4)
    TextView gender_tv4;
    @BindView(R.id.endState_tv1)
    TextView endState_tv1;
    @BindView(R.id.endState_tv2)
    TextView endState_tv2;
    @BindView(R.id.endState_tv3)
    TextView endState_tv3;
    @BindView(R.id.no_work_linear)
    LinearLayout noWorkLinear;
    @BindView(R.id.text_efresh)
    TextView textEfresh;
    @BindView(R.id.image_network)
    ImageView imageNetwork;
    @BindView(R.id.text_network_failure)
    TextView textNetworkFailure;
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.editText_linear)
    LinearLayout editTextLinear;
    @BindView(R.id.text_cartoon)
    TextView textCartoon;

    /**
     * Arrow icons for the expand/collapse label; their bounds are set once in
     * initChoiceBaseTypeAdapter because setCompoundDrawables draws nothing for a drawable without
     * bounds.
     */
    private Drawable drawable_down, drawable_up;
    private CartoonBaseAdpater choiceBaseAdpater = null;
    private CartoonBaseTypeAdpater choiceBaseTypeAdpater = null;
    private CartoonRecycleAdpater choiceRecycleAdpater = null;
    private int cartoonFrom = 0;
    private int mPosition = 0;
    /**
     * Set by the refresh and load-more listeners; onSucccess checks them to close the matching
     * indicator once a non-empty page has been applied.
     */
    private boolean isOnRefresh = false;
    private boolean isOnLoadMore = false;
    /**
     * One-based page number sent as the pageIndex parameter. Type taps, filter taps and refresh
     * reset it to 1, load-more increments it, and a failed or refused page after the first
     * decrements it.
     */
    private int pageIndex = 1;
    /**
     * Derived from each non-empty list response: true while the server's page is below totalPages.
     * For example, page 2 of 5 gives true and page 5 of 5 gives false.
     */
    private boolean hasMore = false;

    /**
     * Same list instances the adapters hold, so onSucccess mutates them in place and calls
     * notifyDataSetChanged instead of creating new adapters.
     */
    private ArrayList<ItemTypeChoiceInfo> listData = null;
    private ArrayList<CartoonTypesInfo> listCartoonTypeData = null;


    /**
     * Current filter values sent with every list request. The type id starts empty, and "1", "-1"
     * and "-1" match the first order, gender and end-state buttons.
     */
    private String mCarToonTypeId = "";
    private String mQorderCartoonBy = "1";
    private String mQgenderCartoon = "-1";
    private String mQendStateCartoon = "-1";

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The bound views come from this layout, so it must be set before initData touches any
        // @BindView field.
        setContentView(R.layout.fragment_choice);


    }


    @Override
    protected void initData() {
        editNamePublic.setFocusable(false);//设置不获取焦点 屏幕加载时不自动弹出键盘
        editNamePublic.setFocusableInTouchMode(false);
        // Both adapters and their backing lists are created before any request goes out, so
        // neither response can reach a null list or adapter.
        showHeadRightType(1);

        initTypeAdapter();
        initChoiceBaseTypeAdapter();
        getCortoonTypes(true);

    }


    /**
     * Builds the main list, sends the first page request and installs the refresh and load-more
     * listeners.
     */
    private void initTypeAdapter() {
        listData = new ArrayList<>();

        recyclerChoice.setFocusable(false);
        // Scrolls the outer NestedScrollView to a vertical offset of 20 pixels.
        scrollViewData.smoothScrollTo(0, 20);
        choiceRecycleAdpater = new CartoonRecycleAdpater(getActivity(), listData);
        recyclerChoice.addItemDecoration(new DividerItemDecoration(getActivity(), 2, 0xF6F6F6));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerChoice.setLayoutManager(linearLayoutManager);
        recyclerChoice.setAdapter(choiceRecycleAdpater);
        setCartoonItemClick(choiceRecycleAdpater);
        // Disables the RecyclerView's own nested scrolling, so the outer NestedScrollView handles
        // the scrolling.
        recyclerChoice.setNestedScrollingEnabled(false);
        // First page request with the default filters; false means the cache is not read.
        getComicListOkGo(false, mCarToonTypeId, mQorderCartoonBy, mQgenderCartoon, mQendStateCartoon);
        refreshLayout.setReboundDuration(1000);    //设置回弹动画的时间
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//数据量不足一屏不主动触发加载
        refreshLayout.setEnableOverScrollBounce(false); //关闭过度滚动
        refreshLayout.setEnableScrollContentWhenLoaded(false);  //加载完成时不滚动内容
        refreshLayout.setPrimaryColors(getActivity().getResources().getColor(R.color.orange));     //设置主色调
        refreshLayout.setDragRate(0.5f);
        // Refresh always restarts from page 1, so the response branch in onSucccess clears
        // listData before refilling it. finishRefresh(2000) schedules the header to close after
        // 2000 ms even if no response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
                pageIndex = 1;
                getComicListOkGo(false, mCarToonTypeId, mQorderCartoonBy, mQgenderCartoon, mQendStateCartoon);
                isOnRefresh = true;
            }
        });

        // When hasMore is true, load-more asks for the next page, e.g. pageIndex 1 becomes 2.
        // Otherwise it shows a toast and closes the footer at once.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                if (hasMore) {
                    isOnLoadMore = true;
                    pageIndex++;
                    getComicListOkGo(false, mCarToonTypeId, mQorderCartoonBy, mQgenderCartoon, mQendStateCartoon);
                } else {
                    ShowToast.Short("没有更多数据了");
                    refreshLayout.finishLoadMore();
                }
            }
        });


    }


    /**
     * Opens the detail screen and passes the tapped item's id and book name as "CartoonBookId" and
     * "CartoonBookName" extras.
     */
    private void setCartoonItemClick(CartoonRecycleAdpater mChoiceRecycleAdpater) {
        mChoiceRecycleAdpater.setOnItemClickLitener(new CartoonRecycleAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ItemTypeChoiceInfo mItemTypeData) {
                startActivity(new Intent(getActivity(), CartoonDetailsActivity.class).putExtra("CartoonBookId", mItemTypeData.getId()).putExtra("CartoonBookName", mItemTypeData.getBookName()));

            }
        });
    }

    /**
     * Prepares the arrow drawables and the category grid that feeds mCarToonTypeId.
     */
    private void initChoiceBaseTypeAdapter() {
        Resources resources = getResources();
        drawable_up = resources.getDrawable(R.mipmap.up);
        drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
        drawable_down = resources.getDrawable(R.mipmap.down);
        drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());

        listCartoonTypeData = new ArrayList<>();
        choiceBaseTypeAdpater = new CartoonBaseTypeAdpater(getActivity(), listCartoonTypeData);
        // Seven columns, with a decoration spacing of 2 that includes the edges; the column count
        // must match in both places.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        myGridRecyclerType.setLayoutManager(gridLayoutManager);
        myGridRecyclerType.addItemDecoration(new GridSpacingItemDecoration(7, 2, true));
        myGridRecyclerType.setAdapter(choiceBaseTypeAdpater);
        // A type tap stores its id and marks that cell as selected. It then restarts at page 1 and
        // keeps the current order, gender and end-state filters.
        choiceBaseTypeAdpater.setOnItemClickLitener(new CartoonBaseTypeAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CartoonTypesInfo mItemTypeData) {
                LogUtils.d("漫画分类   " + mItemTypeData.getName());
                mCarToonTypeId = mItemTypeData.getId();
                choiceBaseTypeAdpater.setDefSelect(position);
                pageIndex = 1;
                getComicListOkGo(false, mCarToonTypeId, mQorderCartoonBy, mQgenderCartoon, mQendStateCartoon);
            }
        });


    }

    /**
     * Sends one list request with a fixed page size of 20. The page number comes from the
     * pageIndex field, not a parameter, so callers set the field before calling. The result comes
     * back to this fragment as Task.ComicList.
     */
    public void getComicListOkGo(boolean isReadCache, String mQtypeId, String mQorderBy, String mQgender, String mQendState) {
        HttpUtils httpUtils = new HttpUtils(getContext(), this, Task.ComicList, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("pageSize", 20);
        parmars.put("pageIndex", pageIndex);
        parmars.put("q_typeId", mQtypeId);
        parmars.put("q_orderBy", mQorderBy);
        parmars.put("q_gender", mQgender);
        parmars.put("q_endState", mQendState);
        httpUtils.postCache(UrlConfig.ComicList, parmars, isReadCache);
    }

    /**
     * Requests the category list with no parameters; the result comes back as Task.ComicTypes.
     */
    public void getCortoonTypes(boolean isReadCache) {

        HttpUtils httpUtils = new HttpUtils(getContext(), this, Task.ComicTypes, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        httpUtils.postCache(UrlConfig.ComicTypes, parmars, isReadCache);
    }

    @Override
    public void onFail(int taskId, String... values) {
        // The base handling runs first; after that, only a list request beyond page 1 changes
        // local state.
        super.onFail(taskId, values);
        // A load-more page that failed is asked for again by the next load-more.
        if (taskId == Task.ComicList && pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        // values holds the status code, message and body in that order. parseInt throws if the
        // code is not numeric.
        code = Integer.parseInt(values[0]);
        message = values[1];
        result = values[2];
        switch (taskId) {
            case Task.ComicTypes:
                LogUtils.d("漫画类型   " + result);
                if (code == 200) {
                    try {
                        // The list is cleared before refilling, so a repeated or cached response
                        // replaces the categories instead of duplicating them.
                        listCartoonTypeData.clear();
                        JSONArray mcType = new JSONArray(result);
                        for (int i = 0; i < mcType.length(); i++) {
                            String itemType = mcType.optString(i);
                            // Each array element is read back as a JSON string with optString,
                            // then mapped by gson into the bean.
                            CartoonTypesInfo cortoonTypesInfo = gson.fromJson(itemType, CartoonTypesInfo.class);
                            listCartoonTypeData.add(cortoonTypesInfo);
                        }
                        choiceBaseTypeAdpater.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case Task.ComicList:
                if (code == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // This local variable shadows the field, so the replace-versus-append
                        // choice and hasMore follow the page number the server reports, not the
                        // one that was requested.
                        int pageIndex = jsonObject.getInt("pageIndex");
                        int totalPages = jsonObject.getInt("totalPages");
                        int mTotal = jsonObject.getInt("totalRecords");
                        // With zero total records, the list is hidden and the empty view is shown.
                        // In that branch hasMore and listData are left unchanged.
                        if (mTotal>0) {
                            recyclerChoice.setVisibility(View.VISIBLE);
                            nullContentLinear.setVisibility(View.GONE);
                            if (pageIndex < totalPages) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            result = jsonObject.getString("list");
                            // Page 1 replaces the current items and later pages append to them.
                            // For example, a response reporting page 3 adds 20 more rows under the
                            // existing 40.
                            if (pageIndex == 1) {
                                listData.clear();
                            }
                            JSONArray jsonArray = new JSONArray(result);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String itemJson = jsonArray.optString(i);
                                ItemTypeChoiceInfo itemTypeChoiceInfo = gson.fromJson(itemJson, ItemTypeChoiceInfo.class);
                                listData.add(itemTypeChoiceInfo);
                            }
                            choiceRecycleAdpater.notifyDataSetChanged();
                            // Closes only the indicator whose listener started this request.
                            if (isOnRefresh) {
                                refreshLayout.finishRefresh();
                            }
                            if (isOnLoadMore) {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            recyclerChoice.setVisibility(View.GONE);
                            nullContentLinear.setVisibility(View.VISIBLE);
                            loginOrContentTv.setVisibility(View.GONE);
                            textCartoon.setText("主人，搜遍也交不出货了哟");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (pageIndex > 1) {
                    // A refused load-more page is asked for again by the next load-more.
                    pageIndex--;
                }
                break;

        }
    }

    /**
     * A single handler covers the search box, the expand toggle, the VIP icon and the ten filter
     * buttons.
     */
    @OnClick({R.id.gender_tv1, R.id.edit_name_public, R.id.text_look_more, R.id.image_vip_public, R.id.orderBy_tv1, R.id.orderBy_tv2, R.id.orderBy_tv3, R.id.gender_tv2, R.id.gender_tv3, R.id.gender_tv4, R.id.endState_tv1, R.id.endState_tv2, R.id.endState_tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_name_public://搜索
                // The search box cannot take focus, so a tap opens the separate search screen
                // instead of typing here.
                startActivity(new Intent(getActivity(), CartoonSearchActivity.class));
                break;
            case R.id.text_look_more://展开或收起分类
                // getFlag reports the grid's current state; 0 expands the grid and 1 collapses it.
                lookMoreOrLess(choiceBaseTypeAdpater.getFlag());
                break;
            case R.id.image_vip_public:
                // Users who are not logged in go to the login screen instead of the VIP screen.
                if (LoginUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), OpenVipActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LogoActivity.class));
                }
                break;
            case R.id.orderBy_tv1://排序
                // Each filter case stores the value that is sent to the server and recolours its
                // button row. Both use the same number, except that the strings are what go into
                // the request.
                mQorderCartoonBy = "1";
                orderByInit(1);
                break;
            case R.id.orderBy_tv2:
                mQorderCartoonBy = "2";
                orderByInit(2);
                break;
            case R.id.orderBy_tv3:
                mQorderCartoonBy = "3";
                orderByInit(3);
                break;
            case R.id.gender_tv1://性别
                mQgenderCartoon = "-1";
                genderInit(-1);
                break;
            case R.id.gender_tv2:
                mQgenderCartoon = "1";
                genderInit(1);
                break;
            case R.id.gender_tv3:
                mQgenderCartoon = "2";
                genderInit(2);
                break;
            case R.id.gender_tv4:
                mQgenderCartoon = "3";
                genderInit(3);
                break;
            case R.id.endState_tv1://状态
                mQendStateCartoon = "-1";
                endStateInit(-1);
                break;
            case R.id.endState_tv2:
                mQendStateCartoon = "1";
                endStateInit(1);
                break;
            case R.id.endState_tv3:
                mQendStateCartoon = "2";
                endStateInit(2);
                break;
        }
        // Only the ten filter buttons trigger a new request; search, expand and VIP taps fall
        // through this check.
        if (view.getId() == R.id.orderBy_tv1 || view.getId() == R.id.orderBy_tv2 || view.getId() == R.id.orderBy_tv3 ||
                view.getId() == R.id.gender_tv1 || view.getId() == R.id.gender_tv2 || view.getId() == R.id.gender_tv3 || view.getId() == R.id.gender_tv4 ||
                view.getId() == R.id.endState_tv1 || view.getId() == R.id.endState_tv2 || view.getId() == R.id.endState_tv3) {
            LogUtils.d("排序： " + mQorderCartoonBy);
            LogUtils.d("性别： " + mQgenderCartoon);
            LogUtils.d("状态： " + mQendStateCartoon);
            LogUtils.d("-------------------------------------");
            // The page resets to 1 so the response replaces the list under the new filters.
            pageIndex = 1;
            getComicListOkGo(false, mCarToonTypeId, mQorderCartoonBy, mQgenderCartoon, mQendStateCartoon);
        }
    }

    /**
     * Colours the chosen order button orange and the others black. An id other than 1 to 3 leaves
     * all colours unchanged.
     */
    private void orderByInit(int Id) {
        switch (Id) {
            case 1:
                orderBy_tv1.setTextColor(getResources().getColor(R.color.orange));
                orderBy_tv2.setTextColor(getResources().getColor(R.color.text_black));
                orderBy_tv3.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 2:
                orderBy_tv1.setTextColor(getResources().getColor(R.color.text_black));
                orderBy_tv2.setTextColor(getResources().getColor(R.color.orange));
                orderBy_tv3.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 3:
                orderBy_tv1.setTextColor(getResources().getColor(R.color.text_black));
                orderBy_tv2.setTextColor(getResources().getColor(R.color.text_black));
                orderBy_tv3.setTextColor(getResources().getColor(R.color.orange));
                break;
        }
    }

    /**
     * Same highlighting for the four gender buttons, keyed by -1, 1, 2 and 3 to match the stored
     * filter values.
     */
    private void genderInit(int Id) {
        switch (Id) {
            case -1:
                gender_tv1.setTextColor(getResources().getColor(R.color.orange));
                gender_tv2.setTextColor(getResources().getColor(R.color.text_black));
                gender_tv3.setTextColor(getResources().getColor(R.color.text_black));
                gender_tv4.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 1:
                gender_tv1.setTextColor(getResources().getColor(R.color.text_black));
                gender_tv2.setTextColor(getResources().getColor(R.color.orange));
                gender_tv3.setTextColor(getResources().getColor(R.color.text_black));
                gender_tv4.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 2:
                gender_tv1.setTextColor(getResources().getColor(R.color.text_black));
                gender_tv2.setTextColor(getResources().getColor(R.color.text_black));
                gender_tv3.setTextColor(getResources().getColor(R.color.orange));
                gender_tv4.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 3:
                gender_tv1.setTextColor(getResources().getColor(R.color.text_black));
                gender_tv2.setTextColor(getResources().getColor(R.color.text_black));
                gender_tv3.setTextColor(getResources().getColor(R.color.text_black));
                gender_tv4.setTextColor(getResources().getColor(R.color.orange));
                break;
        }
    }

    /**
     * Same highlighting for the three end-state buttons, keyed by -1, 1 and 2.
     */
    private void endStateInit(int Id) {
        switch (Id) {
            case -1:
                endState_tv1.setTextColor(getResources().getColor(R.color.orange));
                endState_tv2.setTextColor(getResources().getColor(R.color.text_black));
                endState_tv3.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 1:
                endState_tv1.setTextColor(getResources().getColor(R.color.text_black));
                endState_tv2.setTextColor(getResources().getColor(R.color.orange));
                endState_tv3.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 2:
                endState_tv1.setTextColor(getResources().getColor(R.color.text_black));
                endState_tv2.setTextColor(getResources().getColor(R.color.text_black));
                endState_tv3.setTextColor(getResources().getColor(R.color.orange));
                break;
        }
    }

    /**
     * Toggles the category grid between collapsed (flag 0) and expanded (flag 1), swapping the
     * label text and arrow to match. Any other flag value changes nothing.
     */
    private void lookMoreOrLess(int type) {
        switch (type) {
            case 0:
                choiceBaseTypeAdpater.setFlag(1);
                textLookMore.setText("收起");
                textLookMore.setCompoundDrawables(drawable_up, null, null, null);
                break;
            case 1:
                choiceBaseTypeAdpater.setFlag(0);
                textLookMore.setText("展开更多");
                textLookMore.setCompoundDrawables(drawable_down, null, null, null);
                break;
        }


    }

}

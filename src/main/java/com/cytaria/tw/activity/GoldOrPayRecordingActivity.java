/*
 * Shows one paged list of account records, either payment records (titleType 1) or gold records
 * (titleType 2), chosen by the intent extras read in initData. initData asks for the first page,
 * then builds the adapter for the chosen type and wires pull-to-refresh and load-more on the
 * SmartRefreshLayout. Every request goes through getPayAndGoldOkGo, which posts pageSize 20, the
 * current pageIndex and the stored userId. The reply arrives in onSucccess, which hands status-200
 * bodies to parseResult. The paging state (pageIndex, hasMore, isOnRefresh, isOnLoadMore) is
 * shared by both record types and ties each reply back to the gesture that asked for it.
 */
package com.cytaria.tw.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.adapter.RecordGoldAdpater;
import com.cytaria.tw.adapter.RecordPayAdpater;
import com.cytaria.tw.bean.GoldRecordInfo;
import com.cytaria.tw.bean.PaymentRecordinfo;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.SPUtils;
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
 * 消费流水
 */

public class GoldOrPayRecordingActivity extends BaseActivity {

    @BindView(R.id.imag_left_back)
    ImageView imagLeftBack;
    @BindView(R.id.titile_name_tv)
    TextView titileNameTv;
    @BindView(R.id.relative_back_bg)
    RelativeLayout relativeBackBg;
    @BindView(R.id.recycle_goldOrPay_recycler)
    RecyclerView mGoldOrPayRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.image_network)
    ImageView imageNetwork;
    @BindView(R.id.text_network_failure)
    TextView textNetworkFailure;
    @BindView(R.id.text_efresh)
    TextView textEfresh;
    @BindView(R.id.no_work_linear)
    LinearLayout noWorkLinear;
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.text_cartoon)
    TextView textCartoon;
    @BindView(R.id.login_or_content_tv)
    TextView loginOrContentTv;
    @BindView(R.id.null_content_linear)
    LinearLayout nullContentLinear;

    private String titleName;
    /**
     * Selects the record type: 1 is payment, 2 is gold, and only these two values choose an
     * adapter, an endpoint and a parse branch.
     */
    private int titleType;

    /**
     * isOnRefresh and isOnLoadMore record which indicator a pending reply must close. hasMore is
     * the inverse of the last reply's isLast flag, and pageIndex is the 1-based page sent with
     * each request.
     */
    private boolean isOnRefresh = false;
    private boolean isOnLoadMore = false;
    private boolean hasMore = false;
    private int pageIndex = 1;

    private int pageIndexGold = 1;
    private boolean isOnRefreshGold = false;
    private boolean isOnLoadMoreGold = false;
    private boolean hasMoreGold = false;
    private RecordPayAdpater recordPayAdpater = null;
    private RecordGoldAdpater recordGoldAdpater = null;
    private ArrayList<PaymentRecordinfo> listPaymentRecordData = null;
    private ArrayList<GoldRecordInfo> listGoldRecordData = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_or_pay_recording;
    }


    @Override
    protected void initData() {

        titleName = getIntent().getStringExtra("titleName");
        // titleType falls back to 0 when the extra is absent, and 0 matches neither record type.
        titleType = getIntent().getIntExtra("titleType", 0);

        relativeBackBg.setBackgroundColor(getResources().getColor(R.color.white));
        imagLeftBack.setImageResource(R.mipmap.left_gray);

        titileNameTv.setText(titleName);
        titileNameTv.setTextColor(getResources().getColor(R.color.text_black));
        LogUtils.d(" 标题名11 " + titleName + "   " + titleType);

        // The first page goes out with the loading indicator shown while pageIndex is still 1.
        getPayAndGoldOkGo(true);
        GoldAndPayAdapter(titleType);
        initListener();

    }

    /**
     * Builds the list, adapter, divider and vertical layout manager for the chosen type, and only
     * the payment adapter gets the copy-order-number handler. parseResult fills and notifies the
     * list and adapter created here, so it relies on them being non-null.
     */
    private void GoldAndPayAdapter(int mShowType) {

        if (mShowType == 1) {

            listPaymentRecordData = new ArrayList<>();
            recordPayAdpater = new RecordPayAdpater(this, listPaymentRecordData);

            mGoldOrPayRecycler.addItemDecoration(new DividerItemDecoration(this, 2, 0xF6F6F6));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mGoldOrPayRecycler.setLayoutManager(linearLayoutManager);
            mGoldOrPayRecycler.setAdapter(recordPayAdpater);
            setOrderNumCopyListener(recordPayAdpater);

        } else if (mShowType == 2) {

            listGoldRecordData = new ArrayList<>();
            recordGoldAdpater = new RecordGoldAdpater(this, listGoldRecordData);

            mGoldOrPayRecycler.addItemDecoration(new DividerItemDecoration(this, 2, 0xF6F6F6));
            LinearLayoutManager linearLayoutManagerGold = new LinearLayoutManager(this);
            linearLayoutManagerGold.setOrientation(LinearLayoutManager.VERTICAL);
            mGoldOrPayRecycler.setLayoutManager(linearLayoutManagerGold);
            mGoldOrPayRecycler.setAdapter(recordGoldAdpater);

        }

        refreshLayout.setReboundDuration(1000); // 回弹时长设置成1S
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);   // 内容不满时不启用加载更多
        refreshLayout.setEnableOverScrollBounce(false);   // 内容底部回弹的设置
        refreshLayout.setEnableScrollContentWhenLoaded(false); //是否在全部加载结束之后Footer跟随内容
        refreshLayout.setPrimaryColors(getResources().getColor(R.color.orange));    //主题颜色
        refreshLayout.setDragRate(0.5f);//拉动距离设置成0.5倍

    }


    private void initListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts at page 1. parseResult clears the rows only when that
                // page's reply arrives, so the old rows stay on screen until then.
                pageIndex = 1;
                isOnRefresh = true;
                getPayAndGoldOkGo(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // hasMore reflects the last parsed reply. For example, after page 2 came back with
                // isLast false, a pull asks for page 3, and if that reply is refused onSucccess
                // steps back to 2. With no more data the footer is closed at once.
                if (hasMore) {
                    pageIndex++;
                    isOnLoadMore = true;
                    getPayAndGoldOkGo(false);
                } else {
                    ShowToast.Short("没有更多数据了");
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }


    /**
     * Expects a JSON object whose list field holds the record array and whose isLast field is a
     * boolean. list is read as text and then parsed again as an array. A page-1 reply replaces the
     * rows and later pages append to them. On a JSONException the steps after the failing read are
     * skipped, including finishing the indicators and notifying the adapter, and only the stack
     * trace is printed.
     */
    private void parseResult(String result) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            String list = jsonObject.getString("list");
            // isLast true makes hasMore false, so the next load-more only shows the no-more toast.
            hasMore = !jsonObject.getBoolean("isLast");
            JSONArray jsonArray = new JSONArray(list);
            switch (titleType) {

                case 1:

                    if (pageIndex == 1) {
                        listPaymentRecordData.clear();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PaymentRecordinfo paymentRecord = gson.fromJson(jsonArray.optString(i), PaymentRecordinfo.class);
                        listPaymentRecordData.add(paymentRecord);
                    }

                    // Each indicator is finished only if its own gesture started this request. The
                    // initial load and the retry button set neither flag.
                    if (isOnRefresh) {
                        refreshLayout.finishRefresh();
                        isOnRefresh = false;
                    }

                    if (isOnLoadMore) {
                        refreshLayout.finishLoadMore();
                        isOnLoadMore = false;
                    }

                    // When the merged list is empty, the refresh layout is hidden and the empty
                    // panel is shown, with a button that invites a retry. onViewClicked handles
                    // that retry.
                    if (listPaymentRecordData.size() == 0) {
                        nullContentLinear.setVisibility(View.VISIBLE);
                        loginOrContentTv.setText("点我刷新");
                        textCartoon.setText("暂无消费记录哟");
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        nullContentLinear.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        recordPayAdpater.notifyDataSetChanged();
                    }


                    break;
                case 2:
                    // Same steps as the payment case, applied to the gold list and adapter.
                    if (pageIndex == 1) {
                        listGoldRecordData.clear();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        GoldRecordInfo goldRecord = gson.fromJson(jsonArray.optString(i), GoldRecordInfo.class);
                        listGoldRecordData.add(goldRecord);
                    }
                    if (isOnRefresh) {
                        refreshLayout.finishRefresh();
                        isOnRefresh = false;
                    }

                    if (isOnLoadMore) {
                        refreshLayout.finishLoadMore();
                        isOnLoadMore = false;
                    }

                    if (listGoldRecordData.size() == 0) {
                        nullContentLinear.setVisibility(View.VISIBLE);
                        loginOrContentTv.setText("点我刷新");
                        textCartoon.setText("暂无消费记录哟");
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        nullContentLinear.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        recordGoldAdpater.notifyDataSetChanged();
                    }
                    break;

            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }


    @OnClick({R.id.imag_left_back, R.id.login_or_content_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.imag_left_back:
                onBackPressed();
                break;
            case R.id.login_or_content_tv:

                // The retry re-requests the current pageIndex with the loading indicator shown. It
                // sets neither gesture flag, so parseResult closes no indicator for it.
                if (titleType == 1) {
                    getPayAndGoldOkGo(true);
                    LogUtils.d(" 标题名11 " + titleName + "   " + titleType);
                    ShowToast.Short("主人，我刷新了哟");
                } else if (titleType == 2) {
                    getPayAndGoldOkGo(true);
                    ShowToast.Short("主人，我刷新了哟");
                    LogUtils.d(" 标题名222 " + titleName + "   " + titleType);
                }

                break;
        }
    }

    //复制订单号到剪切板
    private void setOrderNumCopyListener(RecordPayAdpater mRecordPayAdpater) {
        mRecordPayAdpater.setOnItemClickLitener(new RecordPayAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, PaymentRecordinfo mItemTypeData) {

                // context is an inherited field. The tapped row's order number replaces the
                // current clipboard text.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                cm.setText(mItemTypeData.getOrderNum());
                ShowToast.Short("复制成功");
            }
        });

    }

    private void RecordGoldAdapter() {
    }

    /**
     * 支付记录和金币记录
     */
    public void getPayAndGoldOkGo(boolean mIsShowLoading) {

        // A fresh inherited parameter map and HttpUtils are built on every call. The type picks
        // the endpoint and the task id that onSucccess switches on. For any titleType other than 1
        // or 2, the url stays empty and the task id stays 0.
        String mUserId = SPUtils.getString("userId");
        String url = "";
        int taskId = 0;
        parmars = new HashMap<>();

        switch (titleType) {
            case 1:
                url = UrlConfig.PaymentRecord;//支付流水
                taskId = Task.PaymentRecord;
                break;
            case 2:
                url = UrlConfig.GoldRecord;//金币流水
                taskId = Task.GoldRecord;
                break;
        }


        // The boolean controls the loading indicator: it is true for the first load and the retry
        // button, and false for gestures that already show their own indicator.
        httpUtils = new HttpUtils(this, GoldOrPayRecordingActivity.this, taskId, mIsShowLoading, 4);
        parmars.put("pageSize", 20);
        // For example, the third load-more on a fresh screen sends pageIndex 4 with pageSize 20.
        parmars.put("pageIndex", pageIndex);
        parmars.put("q_userId", mUserId);
        httpUtils.post(url, parmars);
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        // Both task ids lead to parseResult, which branches on titleType rather than on the task
        // id.
        switch (taskId) {

            case Task.PaymentRecord://支付记录
                // code and result are set by super.onSucccess; any status other than 200 leaves
                // the list unchanged.
                if (code == 200) {
                    LogUtils.d("支付记录   " + result);
                    parseResult(result);
                }
                break;
            case Task.GoldRecord: //金币明细
                if (code == 200) {
                    LogUtils.d("金币明细   " + result);
                    parseResult(result);
                }
                break;
        }
        // A page that was refused closes its indicator, and a load-more steps back a page so the
        // next pull asks for it again.
        if (code != 200) {
            if (isOnRefresh) {
                refreshLayout.finishRefresh();
                isOnRefresh = false;
            }
            if (isOnLoadMore) {
                // For example, a refused page 3 puts pageIndex back to 2, so the next pull asks
                // for page 3 again.
                pageIndex--;
                refreshLayout.finishLoadMore();
                isOnLoadMore = false;
            }
        }
    }

}

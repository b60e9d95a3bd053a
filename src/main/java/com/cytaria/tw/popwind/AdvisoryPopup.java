/*
 * Shows a centered popup listing customer-service contacts, built from an app configuration JSON
 * string. createPopuWindow works as a toggle: when no popup exists it parses the JSON, inflates
 * the layout, fills the list with only the entries marked open and shows the popup over the given
 * backdrop view; when one exists it dismisses it. The popupWindow field is the shared state, null
 * while nothing is built, and the backdrop view's visibility follows it. Tapping a list entry
 * copies its text to the clipboard.
 */
package com.cytaria.tw.popwind;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaria.tw.R;
import com.cytaria.tw.adapter.AdvisoryAdapter;
import com.cytaria.tw.bean.APPConfigInfo;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.event.MessageEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdvisoryPopup implements View.OnClickListener {

    private Activity context = null;
    /**
     * Null when no popup exists; createPopuWindow, getPopupWindow_image and dissmiss test or reset
     * it to decide between building and closing.
     */
    private PopupWindow popupWindow = null;
    /**
     * Backdrop view, made visible while the popup is up and hidden again when it closes.
     */
    private View view;
    private View popupWindow_view;
    private ImageView image_close;
    private RecyclerView recyclerService;
    private APPConfigInfo appConfigurationInfo;
    private Activity activity;
    private int currentapiVersion = Build.VERSION.SDK_INT;
    private Gson gson = null;
    private ClipboardManager mClipboardManager = null;
    private boolean isShowQQ = false;
    private boolean isShowWx = false;
    private boolean isShowPhone = false;
    private boolean isShowOther = false;
    private AdvisoryAdapter advisoryAdapter;
    private List<APPConfigInfo.CustomerServiceBean> mCSLists = null;
    /**
     * Holds only the open services; it is cleared on each build so that repeated opens do not
     * stack entries.
     */
    private ArrayList<APPConfigInfo.CustomerServiceBean> mOpenServiceList = new ArrayList<>();
    private String result = "";

    /**
     * @param context activity
     * @param view    整个窗口View
     */
    public AdvisoryPopup(Activity context, View view) {
        this.context = context;
        this.activity = context;
        this.view = view;
        gson = new Gson();
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 初始化客服弹窗
     */
    private void initPopupWindow_image() {
        // Inflated without a parent, so the popup supplies its own size below rather than relying
        // on a parent's layout params.
        popupWindow_view = LayoutInflater.from(context).inflate(R.layout.popu_advisory, null);
        image_close = (ImageView) popupWindow_view.findViewById(R.id.image_close);
        recyclerService = (RecyclerView) popupWindow_view.findViewById(R.id.recycler_service);

        image_close.setOnClickListener(this);

        // 获取焦点
        popupWindow_view.setFocusable(true);
        // Both focus flags let the content view receive key events, which the back-key listener
        // set on older versions depends on.
        popupWindow_view.setFocusableInTouchMode(true);
        mOpenServiceList.clear();

        if (appConfigurationInfo.getCustomerService() != null &&
                !appConfigurationInfo.getCustomerService().isEmpty()) {
            LogUtils.d(" 客服弹窗。。。。 " + appConfigurationInfo.getCustomerService().get(0).getName());
        }

        if (appConfigurationInfo.getCustomerService() != null &&
                !appConfigurationInfo.getCustomerService().isEmpty()) {
            mCSLists = appConfigurationInfo.getCustomerService();
            if (mCSLists.size() > 0) {
                for (int i = 0; i < mCSLists.size(); i++) {
                    // Only services flagged open are listed. For example, three services with the
                    // second closed give two rows, and if none are open the adapter is still set
                    // with an empty list.
                    if (mCSLists.get(i).isOpen()) {
                        mOpenServiceList.add(mCSLists.get(i));
                    }
                }
                initServiceAdapter(mOpenServiceList);
            }
        }
        WindowManager windowManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Width comes from a dimension resource, and the height wraps the content.
        int width = (int) activity.getResources().getDimension(R.dimen.advisory_popu_width);

        // Below Android M the popup is focusable and the back key is handled here: it closes the
        // popup and posts an event with flag dismissShare. From M on, the popup is created
        // non-focusable and gets no such listener.
        if (currentapiVersion < Build.VERSION_CODES.M) {
            popupWindow = new PopupWindow(popupWindow_view, width, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow_view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Bundle b = new Bundle();
                        dissmiss();
                        b.putString("flag", "dismissShare");
                        EventBus.getDefault().post(new MessageEvent(b));
                        return true;
                    }
                    return false;
                }
            });

        } else {
            popupWindow = new PopupWindow(popupWindow_view, width, WindowManager.LayoutParams.WRAP_CONTENT, false);
        }

        // An empty listener still makes the backdrop clickable, so taps on it are consumed instead
        // of reaching the views beneath it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindow_anim_style);
    }

    private void initServiceAdapter(ArrayList<APPConfigInfo.CustomerServiceBean> serviceList) {
        advisoryAdapter = new AdvisoryAdapter(activity, serviceList);
        recyclerService.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        recyclerService.setAdapter(advisoryAdapter);
        // Each row click hands that entry's text to copyTxt.
        advisoryAdapter.setOnItemClickLitener(new AdvisoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, APPConfigInfo.CustomerServiceBean serviceData) {
                copyTxt(serviceData.getText());

            }


        });
    }

    /**
     * This is the toggle entry point: the JSON is stored in result, and if a popup exists it is
     * closed and nothing is parsed.
     */
    public void createPopuWindow(String result) {
        this.result = result;
        if (popupWindow != null) {
            popupWindow.dismiss();
            view.setVisibility(View.GONE);
            popupWindow = null;
        } else {
            // Parsing happens only on the opening branch; getPopupWindow_image then builds the
            // popup, since popupWindow is null here.
            appConfigurationInfo = gson.fromJson(result, APPConfigInfo.class);
            getPopupWindow_image();
            // With no services configured, the popup that was just built is dropped and a toast is
            // shown instead, leaving the backdrop's visibility unchanged.
            if (appConfigurationInfo.getCustomerService() == null || appConfigurationInfo.getCustomerService().isEmpty()) {
                ShowToast.Short(StringUtils.getStringById(context, R.string.hint_online_service));
                popupWindow = null;
            } else {
                view.setVisibility(View.VISIBLE);
                // Shown centered in the backdrop's window with no offset.
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener.
        if (v.getId() == R.id.image_close) {
            dissmiss();

        }
    }


    /**
     * 复制文本
     *
     * @param text
     */
    public void copyTxt(String text) {
        // Null or empty text leaves the clipboard unchanged.
        if (!StringUtils.isNullOrEmpty(text)) {
            ClipData clipData = ClipData.newPlainText("copy from Contact information", text);
            mClipboardManager.setPrimaryClip(clipData);
        }
        ShowToast.Short(StringUtils.getStringById(context, R.string.copy_is_ok));
    }


    private String phoneNum = "";

    /**
     * Opens the dialer prefilled with phoneNum as a tel: URI, and ACTION_DIAL does not place the
     * call itself. Returns early when the number is empty.
     */
    public void callPhone() {
        if (StringUtils.isNullOrEmpty(phoneNum)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * If a popup exists it is only dismissed and the field is left set; otherwise the popup is
     * built.
     */
    private void getPopupWindow_image() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopupWindow_image();
        }
    }


    /**
     * Requires an existing popup; it closes it, hides the backdrop and resets the field so the
     * next createPopuWindow builds again.
     */
    public void dissmiss() {
        popupWindow.dismiss();
        view.setVisibility(View.GONE);
        popupWindow = null;
    }


    /**
     * True only when a popup exists and is currently showing.
     */
    public boolean isShow() {
        if (popupWindow == null)
            return false;
        else if (popupWindow.isShowing())
            return true;
        else
            return false;
    }


}

/*
 * Wraps the AndPermission runtime-permission flow behind a lazily created shared instance. A
 * caller passes a context, a PermissionListener, its own request code and either one array of
 * permissions or several arrays. The library shows RuntimeRationale when needed, then reports
 * through the onGranted or onDenied action. Granted results go straight to onSucceed with the
 * caller's code. On denial, if any denied permission is marked never-ask-again, showSettingDialog
 * opens a non-cancelable dialog listing readable permission names, and onFailed is called after
 * that.
 */
package com.cytaria.tw.utils.permissionUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cytaria.tw.R;
import com.cytaria.tw.utils.LogUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

public class PerMissionUtils {

    /**
     * Shared instance, null until the first getIntance call creates it.
     */
    private static PerMissionUtils perMissionUtils = null;
    public static int REQUEST_CODE_SETTING=400;

    /**
     * Synchronized so two threads making the first call at once cannot each build an instance;
     * later calls return the same object.
     */
    public static synchronized PerMissionUtils getIntance(){
        if(perMissionUtils == null){
            perMissionUtils = new PerMissionUtils();
        }
        return perMissionUtils;
    }

    /**
     * Three permissions requested together; passing this array alone selects the single-array
     * overload, because a String[] already matches String... without varargs wrapping.
     */
    public static final String[] PHONE_IEMI={
            Permission.READ_PHONE_STATE,
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.CALL_PHONE
    };


    /**
     * 授予权限
     *
     * @param activity         activity
     * @param permissions_code 传递的权限申请码根据自己的需要进行设置
     * @param permissions     一维数组权限
     */
    public  void requestPerMission(final Context activity, final PermissionListener permissionListener, final int permissions_code,@NonNull final String... permissions) {

        // The request is built and launched in one chain; nothing happens until start(), and
        // results arrive later through the two Action callbacks rather than as a return value.
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The request code is passed back unchanged so one listener can tell
                        // several requests apart.
                        permissionListener.onSucceed(permissions_code,permissions);
                        LogUtils.e(">>>>>>>授权成功<<<<<<<   "+permissions.toString());
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissionsList) {
                        // Only the denied permissions are checked, so the settings dialog shows
                        // once one of them is marked "don't ask again".
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissionsList)) {
                            // 这些权限被用户总是拒绝。
                            showSettingDialog(activity, permissionsList);
                            LogUtils.e(">>>>>>>授权被拒绝不再提示<<<<<<<    "+permissionsList.toString());
                        }else{
                            LogUtils.e(">>>>>>>授权被拒绝<<<<<<<   "+permissionsList.toString());
                        }
                        // onFailed runs after the dialog check in both branches, so the listener
                        // may be called while the settings dialog is already on screen.
                        permissionListener.onFailed(permissions_code,permissionsList);
                    }
                })
                .start();
    }



    /**
     * 授予权限
     *
     * @param activity         activity
     * @param permissions_code 传递的权限申请码根据自己的需要进行设置
     * @param permissions     二维数组权限
     */
    public  void requestPerMission(final Context activity, final PermissionListener permissionListener, final int permissions_code, @NonNull final String[]... permissions) {

        // Chosen when several arrays are passed, e.g. requestPerMission(ctx, listener, 1,
        // PHONE_IEMI, otherGroup); AndPermission takes the groups as they are, and the callbacks
        // behave as in the single-array overload.
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        permissionListener.onSucceed(permissions_code,permissions);
                        LogUtils.e(">>>>>>>授权成功<<<<<<<   "+permissions.toString());
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissionsList) {
                        // Flattens the nested groups into one list; e.g. {{A,B},{C}} becomes
                        // [A,B,C].
                        ArrayList<String> allPermissions = new ArrayList<>();
                        for (int i=0;i<permissions.length;i++){
                            for(int j=0;j<permissions[i].length;j++){
                                allPermissions.add(permissions[i][j]);
                            }

                        }
                        // Only the denied permissions are checked, as in the single-array overload.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissionsList)) {
                            // 这些权限被用户总是拒绝。
                            showSettingDialog(activity, permissionsList);
                            LogUtils.e(">>>>>>>授权被拒绝不再提示<<<<<<<    "+permissionsList.toString());
                        }else{
                            LogUtils.e(">>>>>>>授权被拒绝<<<<<<<   "+permissionsList.toString());
                        }
                        permissionListener.onFailed(permissions_code,permissionsList);
                    }
                })
                .start();
    }

    /**
     * 拒绝不再提示弹窗
     * @param context
     * @param permissions
     */
    public void showSettingDialog(final Context context, List<String> permissions) {
        // transformText maps permission strings to readable names, which are joined one per line
        // and placed into the message resource's format argument.
        final List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        // Inflated with a null parent because the dialog becomes the view's parent through
        // setView.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog,null,false);
        TextView text_content =  view.findViewById(R.id.text_content);
        TextView text_left = view.findViewById(R.id.text_left);
        TextView text_right =  view.findViewById(R.id.text_right);

        text_left.setText(R.string.cancel);
        text_right.setText(R.string.setting);
        text_content.setText(message);
        // Not cancelable, so the back key and outside taps leave it open; the cancel button is the
        // only thing here that dismisses it.
        final AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AlertDialogTheme)
                .setCancelable(false)
                .setView(view)
                .show();

        text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // The setting button hands off to setPermission and does not dismiss the dialog itself.
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPermission(context);
            }
        });
    }


    private void setPermission(Context context) {
    }



}

/*
 * Rationale callback for the permission library. When a request needs explaining, it shows a
 * dialog that lists the requested permissions by readable name, and the user's choice cancels or
 * resumes the pending request through the executor.
 */
package com.cytaria.tw.utils.permissionUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytaria.tw.R;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 用户拒绝过权限后再次申请时的说明弹窗
 */
public class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Turns permission strings into readable names, which are joined one per line into the
        // message resource.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
        // Inflated without a parent; the AlertDialog becomes its container through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null, false);
        TextView text_content = view.findViewById(R.id.text_content);
        TextView text_left = view.findViewById(R.id.text_left);
        TextView text_right = view.findViewById(R.id.text_right);

        text_left.setText(R.string.cancel);
        text_right.setText(R.string.resume);
        text_content.setText(message);
        // Not cancelable, so back or an outside tap cannot close it; the request is only settled
        // through one of the two buttons.
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCancelable(false)
                .setView(view)
                .show();

        text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog first, then ends the request without asking the system.
                alertDialog.dismiss();
                executor.cancel();
            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog, then continues the pending request so the system prompt can
                // appear.
                alertDialog.dismiss();
                executor.execute();
            }
        });
    }
}

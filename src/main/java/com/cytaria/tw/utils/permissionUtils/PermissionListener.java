/*
 * Callback pair that receives the caller's request code with the granted or denied permission
 * list.
 */
package com.cytaria.tw.utils.permissionUtils;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionListener {

    void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    void onFailed(int requestCode, @NonNull List<String> deniedPermissions);
}

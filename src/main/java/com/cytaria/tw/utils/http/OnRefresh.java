/*
 * Listener that HttpUtils calls with its taskId: onSucccess and onFail for posts, the other three
 * for downloads.
 */
package com.cytaria.tw.utils.http;

public interface OnRefresh {

    void onSucccess(int taskID, String... obj);

    void onFail(int taskID, String... obj);

    void onDownloadProgress(long speed, long currentSize, long totalSize);

    void onDownSuccess(String path);

    void onDownFail(String exception);
}

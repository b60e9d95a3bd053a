// Stand-in for OkGo's download progress: bytes per second and sizes in bytes.
package com.lzy.okgo.model;

public class Progress {

    public long speed;
    public long currentSize;
    public long totalSize;
}

// Stand-in for OkGo's FileCallback: saves the body under the app's download folder, named after
// the URL's last segment, reporting progress as it goes.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends Callback<File> {

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        ResponseBody body = response.body();
        String path = response.request().url().encodedPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        File dir = new File(OkGo.getInstance().getContext().getExternalFilesDir(null), "download");
        dir.mkdirs();
        File file = new File(dir, name.isEmpty() ? "download" : name);
        Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        long start = System.currentTimeMillis();
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                long elapsed = Math.max(1, System.currentTimeMillis() - start);
                progress.speed = progress.currentSize * 1000 / elapsed;
                final Progress snapshot = new Progress();
                snapshot.speed = progress.speed;
                snapshot.currentSize = progress.currentSize;
                snapshot.totalSize = progress.totalSize;
                // Posts an update after every buffer read, however small the gap since the last
                // one, whereas OkGo throttles its progress callbacks.
                OkGo.getInstance().getDelivery().post(() -> downloadProgress(snapshot));
            }
        }
        return file;
    }
}

// Stand-in for Kalle's file download (not served): fetches the URL through HttpURLConnection on a
// background thread into directory/fileName, reporting whole-percent progress and the outcome on
// the main looper (onStart, progress..., onFinish(path) or onException, then onEnd).
package com.yanzhenjie.kalle.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Download {
    public interface ProgressBar {
        void onProgress(int progress, long downloadedBytes, long totalBytes);
    }

    private final String url;
    private String directory;
    private String fileName;
    private ProgressBar progressBar;

    public Download(String url) {
        this.url = url;
    }

    public Download directory(String directory) {
        this.directory = directory;
        return this;
    }

    public Download fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public Download onProgress(ProgressBar progressBar) {
        this.progressBar = progressBar;
        return this;
    }

    /**
     * This perform returns nothing, so a started download cannot be stopped and onCancel never
     * runs. Kalle's perform returns a Canceller that ends the transfer and reports onCancel.
     */
    public void perform(final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onStart);
        Thread worker = new Thread(() -> {
            try {
                final String path = fetch(main);
                main.post(() -> callback.onFinish(path));
            } catch (final Exception e) {
                main.post(() -> callback.onException(e));
            }
            main.post(callback::onEnd);
        }, "kalle-download");
        worker.setDaemon(true);
        worker.start();
    }

    private String fetch(Handler main) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            File dir = new File(directory);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            String name = fileName != null ? fileName : new File(new URL(url).getPath()).getName();
            File file = new File(dir, name);
            final long total = conn.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            report(main, percent, done, total);
                        }
                    }
                }
            }
            if (lastPercent != 100) {
                report(main, 100, done, total > 0 ? total : done);
            }
            return file.getAbsolutePath();
        } finally {
            conn.disconnect();
        }
    }

    private void report(Handler main, final int percent, final long done, final long total) {
        if (progressBar != null) {
            main.post(() -> progressBar.onProgress(percent, done, total));
        }
    }
}

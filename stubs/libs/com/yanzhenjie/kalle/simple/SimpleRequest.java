// Stand-in for Kalle's request machinery (not served): real HTTP through HttpURLConnection on a
// background thread, callbacks posted to the main looper.
package com.yanzhenjie.kalle.simple;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.JsonBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SimpleRequest<T extends SimpleRequest<T>> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "kalle-request");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger OUTSTANDING = new AtomicInteger();

    private final String url;
    private final String method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> params = new ArrayList<>();
    JsonBody body;
    final List<Object[]> files = new ArrayList<>();

    SimpleRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public T param(String key, Object value) {
        params.add(new String[]{key, String.valueOf(value)});
        return self();
    }

    /** Requests sent whose callback has not run yet; the test driver waits for none. */
    public static int outstanding() {
        return OUTSTANDING.get();
    }

    /**
     * Only onResponse is ever called, and the success body is the raw response text. Kalle's
     * perform returns a Canceller, calls onStart, onException, onCancel and onEnd around the
     * request, and turns the body into the response types through its configured converter.
     */
    public void perform(final SimpleCallback<String> callback) {
        OUTSTANDING.incrementAndGet();
        EXECUTOR.execute(() -> {
            SimpleResponse<String, String> response;
            try {
                response = execute();
            } catch (Exception e) {
                // an I/O error is a failed response, so each caller's else-branch runs once
                response = SimpleResponse.ofFailed(e.getMessage() != null ? e.getMessage() : e.toString());
            }
            final SimpleResponse<String, String> r = response;
            new Handler(Looper.getMainLooper()).post(() -> {
                OUTSTANDING.decrementAndGet();
                callback.onResponse(r);
            });
        });
    }

    private SimpleResponse<String, String> execute() throws IOException {
        boolean post = "POST".equals(method);
        boolean form = post && body == null && files.isEmpty();
        String query = encode(params);
        String target = url;
        if (!form && !query.isEmpty()) {
            target += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            if (post) {
                conn.setDoOutput(true);
                if (!files.isEmpty()) {
                    String boundary = "----kalle" + System.nanoTime();
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    try (OutputStream out = conn.getOutputStream()) {
                        writeMultipart(out, boundary);
                    }
                } else {
                    byte[] data;
                    if (body != null) {
                        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        data = body.getJson().getBytes(StandardCharsets.UTF_8);
                    } else {
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                        data = query.getBytes(StandardCharsets.UTF_8);
                    }
                    conn.setFixedLengthStreamingMode(data.length);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(data);
                    }
                }
            }
            int code = conn.getResponseCode();
            boolean ok = code >= 200 && code < 300;
            InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
            String text = in == null ? "" : read(in);
            if (ok) {
                return SimpleResponse.ofSucceed(text);
            }
            return SimpleResponse.ofFailed("HTTP " + code + (text.isEmpty() ? "" : ": " + text));
        } finally {
            conn.disconnect();
        }
    }

    private void writeMultipart(OutputStream out, String boundary) throws IOException {
        for (String[] p : params) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0]
                    + "\"\r\n\r\n" + p[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        byte[] buffer = new byte[8192];
        for (Object[] f : files) {
            File file = (File) f[1];
            String type = URLConnection.guessContentTypeFromName(file.getName());
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0]
                    + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                    + (type != null ? type : "application/octet-stream") + "\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(List<String[]> pairs) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (String[] p : pairs) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}

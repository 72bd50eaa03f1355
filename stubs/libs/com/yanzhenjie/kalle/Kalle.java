// Stand-in for the Kalle HTTP library (not served): entry points for the requests the app makes.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public final class Kalle {
    private Kalle() {
    }

    public static SimpleUrlRequest.Api get(String url) {
        return new SimpleUrlRequest.Api(url);
    }

    public static SimpleBodyRequest.Api post(String url) {
        return new SimpleBodyRequest.Api(url);
    }

    public static final class Download {
        private Download() {
        }

        public static com.yanzhenjie.kalle.download.Download get(String url) {
            return new com.yanzhenjie.kalle.download.Download(url);
        }
    }
}

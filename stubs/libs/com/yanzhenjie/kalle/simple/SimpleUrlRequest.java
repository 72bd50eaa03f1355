// Stand-in for Kalle's URL request type (not served): a GET whose params go in the query string.
package com.yanzhenjie.kalle.simple;

public final class SimpleUrlRequest {
    private SimpleUrlRequest() {
    }

    public static class Api extends SimpleRequest<Api> {
        public Api(String url) {
            super(url, "GET");
        }
    }
}

// Stand-in for Kalle's body request type (not served): a POST sending a JSON body (params then go in
// the query string), files as multipart/form-data, or else its params form-urlencoded.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.JsonBody;

import java.io.File;

public final class SimpleBodyRequest {
    private SimpleBodyRequest() {
    }

    public static class Api extends SimpleRequest<Api> {
        public Api(String url) {
            super(url, "POST");
        }

        public Api body(JsonBody jsonBody) {
            body = jsonBody;
            return this;
        }

        public Api file(String key, File file) {
            files.add(new Object[]{key, file});
            return this;
        }
    }
}

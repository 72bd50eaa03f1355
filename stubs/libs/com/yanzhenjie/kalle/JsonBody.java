// Stand-in for Kalle's JSON request body (not served): the text sent as application/json.
package com.yanzhenjie.kalle;

public class JsonBody {
    private final String json;

    public JsonBody(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}

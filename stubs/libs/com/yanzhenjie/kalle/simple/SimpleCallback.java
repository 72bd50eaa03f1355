// Stand-in for Kalle's request callback (not served). Called on the main thread. A non-2xx answer
// or an I/O error arrives in onResponse as a failed response (with its message); onException is
// there for callers that override it.
package com.yanzhenjie.kalle.simple;

public abstract class SimpleCallback<S> {
    public abstract void onResponse(SimpleResponse<S, String> response);

    public void onException(Exception e) {
    }
}

// Stand-in for Kalle's response (not served): either the body of a 2xx answer or a failure message.
package com.yanzhenjie.kalle.simple;

public class SimpleResponse<S, F> {
    private final boolean succeed;
    private final S succeedBody;
    private final F failedBody;

    private SimpleResponse(boolean succeed, S succeedBody, F failedBody) {
        this.succeed = succeed;
        this.succeedBody = succeedBody;
        this.failedBody = failedBody;
    }

    static <S, F> SimpleResponse<S, F> ofSucceed(S body) {
        return new SimpleResponse<>(true, body, null);
    }

    static <S, F> SimpleResponse<S, F> ofFailed(F message) {
        return new SimpleResponse<>(false, null, message);
    }

    public boolean isSucceed() {
        return succeed;
    }

    public S succeed() {
        return succeedBody;
    }

    public F failed() {
        return failedBody;
    }
}

/*
 * Generic envelope that subclasses such as ApprovalBean and AddressBean bind to one result type;
 * it only stores values, with success false, errorCode 0 and errorMsg and result null until set.
 */
package com.pelmerel.machine.proj;

/**
 * Response envelope: {"success", "errorCode", "errorMsg", "result"}. T is the type of result.
 */
public class BaseBean<T> {

    private boolean success;
    private int errorCode;
    private String errorMsg;
    /**
     * Nothing here ties result to success; callers check isSuccess themselves.
     */
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}

package com.quanorix.shoppingguide.model;

/**
 * The API's answer: status 200 with data, or another status with a message.
 */
public class BaseResponse<T> {

    public static final int STATUS_OK = 200;

    private int status;
    private String msg;
    private T data;

    public boolean isOk() {
        return status == STATUS_OK;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

package com.dralero.stewardworkers.bean;

/**
 * Response envelope: code (200 = success), msg, data; range is the last page of orderList.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;
    private int range;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getRange() {
        return range;
    }
}

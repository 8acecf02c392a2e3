// Part of the replacement for com.ahzy.common: the app server's answer, a code, a message and data.
package com.ahzy.common.net;

public class ResultBase<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }
}

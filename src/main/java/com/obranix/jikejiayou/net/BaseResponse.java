package com.obranix.jikejiayou.net;

/** The server's envelope: code 0 means success and data holds the answer. */
public class BaseResponse<T> {
    public int code;
    public T data;
}

package com.obranix.jikejiayou.net;

/** State of one request: LOADING, then SUCCESS with its data or ERROR with a code. */
public class Resource<T> {
    public enum Status {LOADING, SUCCESS, ERROR}

    public final Status status;
    public final T data;
    public final int errorCode;

    private Resource(Status status, T data, int errorCode) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, 0);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0);
    }

    public static <T> Resource<T> error(int errorCode) {
        return new Resource<>(Status.ERROR, null, errorCode);
    }
}

package com.obranix.jikejiayou.net;

public class Constants {
    /** Key of the saved login token; empty when logged out. */
    public static final String USER_TOKEN = "token";
    /** The server: system property "jikejiayou.baseUrl", else this machine. */
    public static final String BASE_URL = System.getProperty("jikejiayou.baseUrl", "http://localhost:8089/");
    /** Error code of a request that got no answer. */
    public static final int NET_ERROR = -1;
}

package com.obranix.jikejiayou.net;

/**
 * Keys and settings shared by the screens and the network layer.
 */
public class Constants {
    /** SharedPreferences key of the login token; an empty value means logged out. */
    public static final String USER_TOKEN = "token";
    /** The API's base URL: the system property "jikejiayou.baseUrl", else the server on this machine. */
    public static final String BASE_URL = System.getProperty("jikejiayou.baseUrl", "http://localhost:8089/");
    /** Error code for a request that got no answer from the server. */
    public static final int NET_ERROR = -1;
}

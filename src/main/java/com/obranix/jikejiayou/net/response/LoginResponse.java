package com.obranix.jikejiayou.net.response;

/** A successful login's token. */
public class LoginResponse {
    public String token;
}

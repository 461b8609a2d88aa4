/*
 * Gson fills these three strings from the user-info reply's data.
 */
package com.obranix.jikejiayou.net.response;

/** The logged-in user. */
public class UserInfoResponse {
    public String head;
    public String nickname;
    public String mobile;
}

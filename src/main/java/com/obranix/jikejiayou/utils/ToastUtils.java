/*
 * Turns an error code into a short toast. The no-answer code, 401 and 1001 get fixed messages, and
 * any other code is shown inside a generic message.
 */
package com.obranix.jikejiayou.utils;

import android.content.Context;
import android.widget.Toast;

import com.obranix.jikejiayou.net.Constants;

/** Toasts for the error codes of the app's server. */
public class ToastUtils {

    public static void errMake(Context context, int errorCode) {
        String message;
        switch (errorCode) {
            case Constants.NET_ERROR:
                message = "网络连接失败";
                break;
            case 401:
                message = "登录已失效，请重新登录";
                break;
            case 1001:
                message = "手机号或密码错误";
                break;
            default:
                // E.g. code 500 shows the generic text with (500) appended.
                message = "请求失败(" + errorCode + ")";
                break;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

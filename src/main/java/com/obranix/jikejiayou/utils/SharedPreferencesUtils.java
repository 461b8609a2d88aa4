/*
 * Stores and reads strings in one private preferences file. isLogin reads the token through the
 * application context, so it needs no caller context.
 */
package com.obranix.jikejiayou.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obranix.jikejiayou.App;
import com.obranix.jikejiayou.net.Constants;

/** The app's saved strings; a non-empty token means logged in. */
public class SharedPreferencesUtils {

    private static final String FILE = "jikejiayou";

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A key that was never saved reads as the default given here, which isLogin counts as
        // logged out.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getString(App.getContext(), Constants.USER_TOKEN));
    }
}

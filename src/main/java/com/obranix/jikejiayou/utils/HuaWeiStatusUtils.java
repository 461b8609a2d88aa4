package com.obranix.jikejiayou.utils;

import android.os.Build;

/** Tells whether the entries hidden on HUAWEI devices are to be hidden on this one. */
public class HuaWeiStatusUtils {

    private static final HuaWeiStatusUtils instance = new HuaWeiStatusUtils();

    public static HuaWeiStatusUtils getInstance() {
        return instance;
    }

    public boolean isHindeHuaWei() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }
}

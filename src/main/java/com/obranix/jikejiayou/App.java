package com.obranix.jikejiayou;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The app: keeps its context for the login check and starts utilcode. */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Utils.init(this);
    }

    public static Context getContext() {
        return context;
    }
}

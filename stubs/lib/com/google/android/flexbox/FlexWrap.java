package com.google.android.flexbox;

/** Stand-in for flexbox-layout's FlexWrap values (not served here). */
public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}

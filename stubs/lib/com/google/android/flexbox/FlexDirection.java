package com.google.android.flexbox;

/** Stand-in for flexbox-layout's FlexDirection values (not served here). */
public @interface FlexDirection {
    int ROW = 0;
}

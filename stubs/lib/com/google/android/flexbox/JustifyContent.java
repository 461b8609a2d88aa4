package com.google.android.flexbox;

/** Stand-in for flexbox-layout's JustifyContent values (not served here). */
public @interface JustifyContent {
    int FLEX_START = 0;
}

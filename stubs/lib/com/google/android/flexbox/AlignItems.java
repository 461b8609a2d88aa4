package com.google.android.flexbox;

/** Stand-in for flexbox-layout's AlignItems values (not served here). */
public @interface AlignItems {
    int FLEX_START = 0;
    int STRETCH = 4;
}

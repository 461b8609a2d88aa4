package com.google.android.flexbox;

/** Stand-in for flexbox-layout's AlignItems values (not served here). */
public @interface AlignItems {
    int STRETCH = 4;
}

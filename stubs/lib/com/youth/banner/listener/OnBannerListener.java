package com.youth.banner.listener;

/** Stand-in for the banner library 1.x's tap listener (not served here). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}

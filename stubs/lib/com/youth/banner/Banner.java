package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner library 1.x's Banner (not served here): shows one image at a time
 * through the loader, moves to the next every delay after start(), reports the shown position on
 * a tap.
 */
public class Banner extends FrameLayout {

    private final List<Object> images = new ArrayList<>();
    private int delayTime = 2000;
    private int position;
    private ImageLoader imageLoader;
    private ImageView imageView;
    private OnBannerListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showPosition((position + 1) % images.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null && !images.isEmpty()) {
                listener.OnBannerClick(position);
            }
        });
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * This stub only cycles one ImageView on a timer, with no swipe paging and no indicator,
     * unlike the library's Banner, which is built on a ViewPager.
     */
    public void start() {
        removeCallbacks(next);
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (!images.isEmpty()) {
            showPosition(0);
            if (images.size() > 1) {
                postDelayed(next, delayTime);
            }
        }
    }

    private void showPosition(int position) {
        this.position = position;
        imageLoader.displayImage(getContext(), images.get(position), imageView);
    }
}

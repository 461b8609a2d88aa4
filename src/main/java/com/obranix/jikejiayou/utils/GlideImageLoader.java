/*
 * Plugs Glide into the banner widget: each banner image loads from the given path with a
 * placeholder shown until it arrives.
 */
package com.obranix.jikejiayou.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obranix.jikejiayou.R;
import com.youth.banner.loader.ImageLoader;

/** Loads the banner's images through Glide. */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is passed on unchanged, so any source Glide accepts works.
        Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.drawable.ic_banner_loading)).into(imageView);
    }
}

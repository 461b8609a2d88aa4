package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Stand-in for XDroidMvp's image-loader factory (not served here): loads web images through Glide. */
public class ILFactory {

    public static final ILFactory INSTANCE = new ILFactory();

    public interface ILoader {
        void loadNet(ImageView target, String url);
    }

    public ILoader getLoader() {
        return (target, url) -> Glide.with(target.getContext()).load(url).into(target);
    }
}

package com.jaldaria.pahx.police.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaldaria.pahx.police.R;

/**
 * Loads network images into list rows through Glide.
 */
public class ImageLoader {
    /**
     * A single shared, stateless loader, so getInstance always returns the same object.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        // The same default icon shows while loading and after a failed load, and Glide ties the
        // request to the context's lifecycle.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .into(imageView);
    }
}

package com.jaldaria.pahx.police.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaldaria.pahx.police.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Image picker loader: path is a file on the device. The callers pass 0 for width and height, so
 * the size is left to the ImageView.
 */
public class ChooseImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(new File(path))
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .into(imageView);
    }
}

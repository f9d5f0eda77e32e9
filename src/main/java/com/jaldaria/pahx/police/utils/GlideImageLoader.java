package com.jaldaria.pahx.police.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner loader: every item the screens hand to the banner is a BannerBean.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(((BannerBean) path).getUrl())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .into(imageView);
    }
}

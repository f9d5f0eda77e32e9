/**
 * Stand-in for the image carousel's image loader (com.youth.banner.loader.ImageLoader): Banner creates
 * one ImageView per item and asks the loader to show the item's image in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

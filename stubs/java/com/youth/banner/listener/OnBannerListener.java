/**
 * Stand-in for the image carousel's click listener (com.youth.banner.listener.OnBannerListener).
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: the index of the tapped image in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}

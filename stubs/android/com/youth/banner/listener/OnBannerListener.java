/* Stand-in for com.youth.banner.listener.OnBannerListener (Banner, which no registry serves here). */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** A tap on the shown page: its index in the images given to Banner.setImages. */
    void OnBannerClick(int position);
}

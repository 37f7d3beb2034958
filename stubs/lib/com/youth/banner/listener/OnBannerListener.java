// Stand-in for youth Banner 1.4 (com.youth.banner.listener.OnBannerListener): a tap on a page, by its index in the images.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}

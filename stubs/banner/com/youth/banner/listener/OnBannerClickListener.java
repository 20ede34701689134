// Stand-in for the youth Banner library's older click listener (com.youth.banner.listener.OnBannerClickListener).
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}

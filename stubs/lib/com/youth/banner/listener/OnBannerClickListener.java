// Working replacement for the Banner library's click listener: told the 1-based position of the tapped image.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}

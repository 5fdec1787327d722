/*
 * Stand-in for the Banner library (com.youth.banner), which no package registry reachable here
 * serves. Written from this app's calls; holds only what the app uses.
 */
package com.youth.banner.listener;

/**
 * Tap on a banner page.
 */
public interface OnBannerListener {

    /** @param position index of the tapped image in the list given to setImages, from 0 */
    void OnBannerClick(int position);
}

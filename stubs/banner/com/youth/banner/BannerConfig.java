/*
 * Stand-in for the Banner library (com.youth.banner), which no package registry reachable here
 * serves. Written from this app's calls; holds only what the app uses.
 */
package com.youth.banner;

/**
 * Values for Banner.setBannerStyle.
 */
public final class BannerConfig {

    /** No page indicator and no title. */
    public static final int NOT_INDICATOR = 0;

    private BannerConfig() {
    }
}

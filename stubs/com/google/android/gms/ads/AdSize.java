package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's sizes: g is the 320x50 banner.
 */
public class AdSize {
    public static final AdSize g = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

/*
 * Start-muted defaults to false here; the SDK defaults to muted.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's video options.
 */
public class VideoOptions {
    final boolean startMuted;

    VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class Builder {
        private boolean startMuted;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}

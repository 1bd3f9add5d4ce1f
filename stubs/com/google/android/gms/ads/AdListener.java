package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener (the SDK is not served): d() reports a load, a() a closing.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}

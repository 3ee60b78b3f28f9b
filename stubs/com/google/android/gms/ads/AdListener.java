package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener. The stand-in ads never load or close, so neither
 * callback is ever called.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}

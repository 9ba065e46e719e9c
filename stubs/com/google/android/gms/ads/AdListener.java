// Stand-in for Google's ad listener (com.google.android.gms.ads): the callbacks the game
// overrides. With no ad service here, nothing calls them.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

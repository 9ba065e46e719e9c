// Stand-in for Google's interstitial ad (com.google.android.gms.ads), which no registry here
// serves. There is no ad service on this machine: loadAd loads nothing and isLoaded stays false,
// so the game always takes its no-ad path.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** No ad service answers, so nothing is loaded and the listener is not called. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show() {
    }
}

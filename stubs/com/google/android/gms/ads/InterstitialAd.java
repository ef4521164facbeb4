// Stand-in for the Google Mobile Ads SDK, which no registry serves: an interstitial is loaded once
// a request is loaded; having no ad to show, show() closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private AdRequest loadedRequest;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loadedRequest = request;
    }

    public boolean isLoaded() {
        return loadedRequest != null;
    }

    public void show() {
        loadedRequest = null;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}

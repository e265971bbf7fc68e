// Stand-in for the AdMob interstitial ad service, not rebuilt here: the ad loads at once and showing it logs it.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class AdmobInterstitial implements Component {
    private String adUnitId = "";

    public AdmobInterstitial(Form form) {
    }

    public void AdUnitID(String id) { adUnitId = id; }

    /**
     * AdLoaded fires inside LoadAd; AdMob loads asynchronously.
     */
    public void LoadAd() { EventDispatcher.dispatchEvent(this, "AdLoaded"); }

    public void ShowInterstitialAd() { Log.i("AdmobInterstitial", "shown the interstitial ad of unit " + adUnitId); }
}

// Stand-in for a loaded full-screen interstitial of the Xiaomi ad mediation SDK: showing it reports
// shown, then closed (see MMAdLoader), to the listener set at the time. An ad shows once: shown
// again, it reports a render failure.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

public class MMFullScreenInterstitialAd {
    public static final int ERROR_ALREADY_SHOWN = -300;

    private FullScreenInterstitialAdInteractionListener listener;
    private boolean shown;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        boolean again = shown;
        shown = true;
        if (listener == null) {
            return;
        }
        if (again) {
            listener.onAdRenderFail(this, ERROR_ALREADY_SHOWN, "ad already shown");
            return;
        }
        listener.onAdShown(this);
        listener.onAdClosed(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int reason, String msg);
    }
}

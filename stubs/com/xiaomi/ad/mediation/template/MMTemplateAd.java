// Stand-in for a loaded native template ad of the Xiaomi ad mediation SDK: shows a placeholder in
// the config's template container, and tapping it dismisses the ad (see MMAdLoader). A dismissed ad
// is spent: shown again, it draws nothing and reports a render failure.
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMTemplateAd {
    private final MMAdConfig config;
    private boolean dismissed;

    MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        if (dismissed) {
            listener.onAdRenderFailed();
            return;
        }
        MMAdLoader.showPlaceholder(config.getTemplateContainer(), new Runnable() {
            @Override
            public void run() {
                dismissed = true;
                listener.onAdDismissed();
            }
        });
        listener.onAdShow();
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdShow();

        void onAdDismissed();

        void onAdClicked();

        void onAdRenderFailed();

        void onError(MMAdError error);
    }
}

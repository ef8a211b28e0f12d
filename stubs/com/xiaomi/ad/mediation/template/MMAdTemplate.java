// Stand-in for the Xiaomi ad mediation SDK's native template loader (see MMAdLoader).
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends MMAdLoader {
    public MMAdTemplate(Context context, String tagId) {
        super(context, tagId);
    }

    /**
     * Only an empty tag id fails here; the real SDK loads online and may also fail otherwise.
     */
    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config)));
            }
        }, new ErrorAnswer() {
            @Override
            public void onError(MMAdError error) {
                listener.onTemplateAdLoadError(error);
            }
        });
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}

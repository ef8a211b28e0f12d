// Stand-in for the common part of the Xiaomi ad mediation SDK's ad loaders (see MiMoNewSdk). Like a
// network load, the answer comes later on the main thread: one ad when the tag id is not empty, an
// MMAdError when it is.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class MMAdLoader {
    protected final Context context;
    protected final String tagId;

    protected MMAdLoader(Context context, String tagId) {
        this.context = context;
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    /** Runs loaded, or failed with the error, on the main thread once the load is answered. */
    protected void answer(final Runnable loaded, final ErrorAnswer failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tagId == null || tagId.isEmpty()) {
                    failed.onError(new MMAdError(MMAdError.ERROR_NO_TAG_ID, "no ad tag id"));
                } else {
                    loaded.run();
                }
            }
        });
    }

    public interface ErrorAnswer {
        void onError(MMAdError error);
    }

    /**
     * Puts the placeholder an ad shows as (a solid block with the word AD) into the container, in
     * place of what it held. Tapping it closes the ad, as the ad's close button would.
     */
    public static void showPlaceholder(final ViewGroup container, final Runnable onDismissed) {
        final TextView view = new TextView(container.getContext());
        view.setText("AD");
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF1565C0);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(view);
                onDismissed.run();
            }
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }
}

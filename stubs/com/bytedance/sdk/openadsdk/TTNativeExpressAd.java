// Stand-in for the Pangle ad SDK's TTNativeExpressAd (see TTAdSdk): render makes the banner's view, a
// plain placeholder of one solid colour at the slot's accepted size with the word "AD".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    // The placeholder opens no download, so it is a landing-page ad.
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    // Only a download ad reports to it.
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView adView = new TextView(context);
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(21, 101, 192));
        adView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSlot.expressViewAcceptedWidth * density),
                Math.round(adSlot.expressViewAcceptedHeight * density)));
        view = adView;
        listener.onRenderSuccess(adView, adSlot.expressViewAcceptedWidth, adSlot.expressViewAcceptedHeight);
    }

    // Ends the banner: its view leaves the screen and no more callbacks are made.
    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}

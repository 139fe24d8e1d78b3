// Stand-in for the promotion-ad SDK's icon view used in the tool grid (com.brivalio.weather.ui.customview.TuiAAdView):
// a plain empty view that keeps the slot id it was given. No ad network runs here, so nothing is shown in it.
package com.brivalio.weather.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TuiAAdView extends FrameLayout {
    private String adId;

    public TuiAAdView(Context context) {
        this(context, null);
    }

    public TuiAAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }
}

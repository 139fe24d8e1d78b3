// Stand-in for the news-feed SDK's content view (com.baidu.mobads.sdk.api.CpuAdView): a plain empty view.
// There is no feed service here, so requestData() reports loadDataError to the listener on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Map;

public class CpuAdView extends FrameLayout {
    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdImpression(String impressionAdNums);

        void onAdClick();

        void onContentImpression(String impressionContentNums);

        void onContentClick();

        void onExitLp();

        void onLpContentStatus(Map<String, ? extends Object> data);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int channelId;
    private CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        this.listener = listener;
    }

    public void requestData() {
        handler.post(() -> {
            if (listener != null) listener.loadDataError("no news feed for channel " + channelId);
        });
    }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}

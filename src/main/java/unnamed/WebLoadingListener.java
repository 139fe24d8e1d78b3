/*
 * Gives the app one listener type for page events, with parameters that match the WebViewClient
 * and WebChromeClient callbacks. Every method does nothing by default, so an implementer overrides
 * only the events it needs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/** Page-load progress of the app's web view. */
public interface WebLoadingListener {
    default void onPageStarted(WebView view, String url, Bitmap favicon) {}

    default void onPageFinished(WebView view, String url) {}

    default void onProgressChanged(WebView view, int progress) {}

    default void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {}

    default void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {}
}

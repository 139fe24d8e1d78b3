/*
 * Each bound view gets its own instance, and the sourceId tells the single callback which view was
 * clicked.
 */
package unnamed;

import android.view.View;

/** A binding's click listener: passes the click on to the binding with the view's source id. */
public final class ClickHandler implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.handleClick(sourceId, view);
    }

    /** Bindings override one of the three methods; each default hands on to the next. */
    public interface ClickCallback {
        /**
         * Overriding handleClick or onClick cuts the chain, so the later methods run only if the
         * override calls them.
         */
        default void handleClick(int sourceId, View view) {
            onClick(sourceId, view);
        }

        default void onClick(int sourceId, View view) {
            _internalCallbackOnClick(sourceId, view);
        }

        /**
         * The end of the chain does nothing, so a callback that overrides none of the three
         * ignores clicks.
         */
        default void _internalCallbackOnClick(int sourceId, View view) {}
    }

    /**
     * Listener adds no methods to ClickCallback.
     */
    public interface Listener extends ClickCallback {}
}

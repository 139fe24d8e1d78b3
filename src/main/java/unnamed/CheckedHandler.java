/*
 * Each bound view gets its own instance, and the sourceId lets one listener implementation tell
 * which view changed.
 */
package unnamed;

import android.widget.CompoundButton;

/** A binding's checked-change listener: passes the change on with the view's source id. */
public final class CheckedHandler implements CompoundButton.OnCheckedChangeListener {
    private final CheckedChangeListener listener;
    private final int sourceId;

    public CheckedHandler(CheckedChangeListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Forwards the same button and its new checked state unchanged.
        listener._internalCallbackOnCheckedChanged(sourceId, button, checked);
    }

    public interface CheckedChangeListener {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }

    /**
     * Listener adds no methods to CheckedChangeListener.
     */
    public interface Listener extends CheckedChangeListener {}
}

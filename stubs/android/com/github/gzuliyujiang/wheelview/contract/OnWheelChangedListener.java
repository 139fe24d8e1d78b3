// Stand-in for AndroidPicker's wheel listener (com.github.gzuliyujiang.wheelview): the callbacks of a WheelView.
// The app implements it under two sets of names; WheelView calls onScrolled/onSelected/onScrollStateChanged/
// onLoopFinished, which by default pass on to ᆡ/ᙷ/Ꮷ/ᎀ. The wheel does not loop, so onLoopFinished never fires.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** The wheel moved; offset is the scroll offset in pixels. */
    default void onScrolled(WheelView view, int offset) { ᆡ(view, offset); }
    /** The wheel came to rest on position. */
    default void onSelected(WheelView view, int position) { ᙷ(view, position); }
    /** state: 0 idle, 1 dragging, 2 settling. */
    default void onScrollStateChanged(WheelView view, int state) { Ꮷ(view, state); }
    default void onLoopFinished(WheelView view) { ᎀ(view); }

    default void ᆡ(WheelView view, int offset) { }
    default void ᙷ(WheelView view, int position) { }
    default void Ꮷ(WheelView view, int state) { }
    default void ᎀ(WheelView view) { }
}

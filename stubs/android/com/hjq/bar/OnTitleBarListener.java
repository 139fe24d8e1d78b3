// Stand-in for hjq TitleBar's OnTitleBarListener (com.hjq.bar). TitleBar calls onLeftClick/onTitleClick/onRightClick;
// each does nothing unless the app overrides it.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    default void onLeftClick(View view) { }
    default void onTitleClick(View view) { }
    default void onRightClick(View view) { }
}

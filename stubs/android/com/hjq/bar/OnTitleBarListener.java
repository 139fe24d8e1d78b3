// Stand-in for hjq TitleBar's OnTitleBarListener (com.hjq.bar). The app implements it under two sets of
// names; TitleBar calls onLeftClick/onTitleClick/onRightClick, which by default pass on to ᆡ/ᎀ/Ꮷ.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    default void onLeftClick(View view) { ᆡ(view); }
    default void onTitleClick(View view) { ᎀ(view); }
    default void onRightClick(View view) { Ꮷ(view); }
    default void ᆡ(View view) { }
    default void ᎀ(View view) { }
    default void Ꮷ(View view) { }
}

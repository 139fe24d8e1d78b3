// Stand-in for XPopup's PopupAnimation enum (com.lxj.xpopup): the animations the app asks for.
package com.lxj.xpopup.enums;

/**
 * Only three animations are declared here; XPopup's PopupAnimation has many more, NoAnimation
 * among them.
 */
public enum PopupAnimation {
    TranslateFromTop, TranslateFromBottom, ScaleAlphaFromCenter
}

// Stand-in for XPopup's PopupPosition enum (com.lxj.xpopup): where a PositionPopupView sits.
package com.lxj.xpopup.enums;

/**
 * Only Top is declared here; XPopup's PopupPosition also has Left, Right and Bottom.
 */
public enum PopupPosition {
    Top
}

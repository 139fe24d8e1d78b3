// Stand-in for XPopup's PopupInfo (com.lxj.xpopup): the options a Builder hands to its popup.
// Field names are the ones the app's code uses.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    /** Dismiss when the shadow outside the content is tapped. */
    public boolean isDismissOnTouchOutside = true;
    /** Dismiss on the back key. */
    public boolean isDismissOnBackPressed = true;
    /** Further Builder flags, kept as set (no behaviour of their own here). */
    public boolean ఆ = true, ၔ, ܟ, ስ, ᅟ, ᓧ, స, ᇍ = true;
    public int shadowBgColor = 0x7F000000;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
}

// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup): called when a confirm popup's confirm is tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}

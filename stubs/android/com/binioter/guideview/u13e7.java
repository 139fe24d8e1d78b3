// Stand-in for GuideView's guide component interface, under the scrambled names the app's guide layers use
// (com.binioter.guideview.u13e7): one layer of a u1677 guide, placed beside the highlighted view.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface u13e7 {
    /** The layer's view. */
    View ᙷ(LayoutInflater inflater);

    /** Horizontal shift of the layer, in dp. */
    int ᆡ();

    /** Side of the highlighted view the layer sits on: u1677.ANCHOR_LEFT/TOP/RIGHT/BOTTOM. */
    int ᎀ();

    /** Alignment along that side: u1677.FIT_START/END/CENTER. */
    int ఆ();

    /** Vertical shift of the layer, in dp. */
    int Ꮷ();
}

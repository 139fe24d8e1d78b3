// Stand-in for GuideView's Component interface (com.binioter.guideview): one layer of a Guide, placed beside
// the highlighted view.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    /** The layer's view. */
    View getView(LayoutInflater inflater);

    /** Horizontal shift of the layer, in dp. */
    int getXOffset();

    /** Side of the highlighted view the layer sits on: Guide.ANCHOR_LEFT/TOP/RIGHT/BOTTOM. */
    int getAnchor();

    /** Alignment along that side: Guide.FIT_START/END/CENTER. */
    int getFitPosition();

    /** Vertical shift of the layer, in dp. */
    int getYOffset();
}

// Stand-in for hjq ShapeView's ShapeDrawableBuilder (com.hjq.shape): a view's background as a GradientDrawable
// with solid colour, stroke and corner radii. Starting values come from the layout attributes shape_solidColor,
// shape_strokeColor, shape_strokeWidth, shape_radius and shape_top/bottom Left/Right Radius (looked up by name).
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public class ShapeDrawableBuilder {
    private static final String[] ATTRS = {"shape_solidColor", "shape_strokeColor", "shape_strokeWidth",
            "shape_radius", "shape_topLeftRadius", "shape_topRightRadius", "shape_bottomLeftRadius",
            "shape_bottomRightRadius"};

    private final View view;
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    /** Top-left, top-right, bottom-right, bottom-left. */
    private final float[] radii = new float[4];

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs != null && readAttrs(view.getContext(), attrs)) intoBackground();
    }

    /** Reads the shape_* attributes the app's resources declare; true when any was set. */
    private boolean readAttrs(Context context, AttributeSet attrs) {
        long[] found = new long[ATTRS.length];
        int n = 0;
        for (int i = 0; i < ATTRS.length; i++) {
            int id = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            if (id != 0) found[n++] = ((long) id << 8) | i;
        }
        if (n == 0) return false;
        found = Arrays.copyOf(found, n);
        Arrays.sort(found);
        int[] ids = new int[n];
        for (int k = 0; k < n; k++) ids[k] = (int) (found[k] >>> 8);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        boolean any = false;
        try {
            for (int k = 0; k < n; k++) {
                if (!a.hasValue(k)) continue;
                any = true;
                switch ((int) (found[k] & 0xff)) {
                    case 0: solidColor = a.getColor(k, 0); break;
                    case 1: strokeColor = a.getColor(k, 0); break;
                    case 2: strokeWidth = a.getDimensionPixelSize(k, 0); break;
                    case 3: Arrays.fill(radii, a.getDimension(k, 0)); break;
                    case 4: radii[0] = a.getDimension(k, 0); break;
                    case 5: radii[1] = a.getDimension(k, 0); break;
                    case 6: radii[3] = a.getDimension(k, 0); break;
                    case 7: radii[2] = a.getDimension(k, 0); break;
                    default: break;
                }
            }
        } finally {
            a.recycle();
        }
        return any;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Builds the drawable from the current values and puts it on the view. */
    public Drawable build() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setColor(solidColor);
        if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor);
        d.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        // Here build() puts the drawable on the view itself, where hjq ShapeView's build() only
        // returns it and intoBackground() sets it.
        view.setBackground(d);
        return d;
    }

    public void intoBackground() { build(); }
}

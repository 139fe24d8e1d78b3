// Stand-in for GuideView's Guide (com.binioter.guideview): an overlay over the whole activity window that dims everything but the highlighted view and shows the
// Component layers beside it. Touches do not reach the screen below while it shows.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Built here straight from the target and components; the library creates a Guide through
 * GuideBuilder, whose settings this stub replaces with fixed behaviour.
 */
public class Guide {
    public static final int ANCHOR_LEFT = 1, ANCHOR_TOP = 2, ANCHOR_RIGHT = 3, ANCHOR_BOTTOM = 4;
    public static final int FIT_START = 16, FIT_END = 32, FIT_CENTER = 48;

    private final View target;
    private final Component[] components;
    private Overlay overlay;

    public Guide(View target, Component... components) {
        this.target = target;
        this.components = components;
    }

    public void show(Activity activity) {
        if (overlay != null) return;
        overlay = new Overlay(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : components) {
            View view = component.getView(inflater);
            view.setTag(component);
            overlay.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the guide from the window (the flag is accepted and not used). */
    public void ᙷ(boolean flag) {
        if (overlay == null) return;
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
    }

    private class Overlay extends FrameLayout {
        private final Rect hole = new Rect();

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        private void findHole() {
            int[] t = new int[2], o = new int[2];
            target.getLocationInWindow(t);
            getLocationInWindow(o);
            // The hole matches the target exactly; the library can pad and round it via
            // setHighTargetPadding and setHighTargetCorner.
            hole.set(t[0] - o[0], t[1] - o[1], t[0] - o[0] + target.getWidth(), t[1] - o[1] + target.getHeight());
        }

        private int dp(int v) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            findHole();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
                boolean side = c.getAnchor() == ANCHOR_LEFT || c.getAnchor() == ANCHOR_RIGHT;
                int start = side ? hole.top : hole.left, end = side ? hole.bottom : hole.right;
                int size = side ? h : w;
                int along = c.getFitPosition() == FIT_START ? start : c.getFitPosition() == FIT_END ? end - size : (start + end - size) / 2;
                int x, y;
                switch (c.getAnchor()) {
                    case ANCHOR_LEFT: x = hole.left - w; y = along; break;
                    case ANCHOR_RIGHT: x = hole.right; y = along; break;
                    case ANCHOR_TOP: x = along; y = hole.top - h; break;
                    default: x = along; y = hole.bottom; break;
                }
                x += dp(c.getXOffset());
                y += dp(c.getYOffset());
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            findHole();
            // Fixed mask colour; the library takes its alpha from GuideBuilder.setAlpha.
            int dim = 0xB3000000;
            canvas.save();
            canvas.clipOutRect(hole);
            canvas.drawColor(dim);
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Swallows every touch without dismissing; the library's outside-touch and
            // auto-dismiss settings decide that.
            return true;
        }
    }
}

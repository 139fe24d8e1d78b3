// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview): a vertical wheel of text items
// (five visible, the middle one selected) that is dragged or flung and settles on an item.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps five visible rows and draws items with String.valueOf, where AndroidPicker's WheelView
 * lets the visible item count be set and formats items through a TextProvider or a set formatter.
 */
public class WheelView extends View {
    private static final int VISIBLE = 5;
    private List<?> data = new ArrayList<>();
    private OnWheelChangedListener listener;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private int offset;
    private float lastY;
    private int state;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        itemHeight = dp(40);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        offset = Math.min(offset, maxOffset());
        requestLayout();
        invalidate();
    }

    /** Positions outside the data are moved to the nearest end. */
    public void setDefaultPosition(int position) {
        scroller.forceFinished(true);
        offset = Math.max(0, Math.min(data.size() - 1, position)) * itemHeight;
        invalidate();
    }

    public int getCurrentPosition() {
        if (data.isEmpty()) return 0;
        return Math.max(0, Math.min(data.size() - 1, Math.round(offset / (float) itemHeight)));
    }

    public OnWheelChangedListener getOnWheelChangedListener() {
        return listener;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (listener != null) listener.onScrollStateChanged(this, newState);
        if (newState == 0 && listener != null && !data.isEmpty()) listener.onSelected(this, getCurrentPosition());
    }

    private void moveTo(int newOffset) {
        // Clamped to the first and last item with no wrap-around, where AndroidPicker's WheelView
        // can scroll cyclically when that is enabled.
        newOffset = Math.max(0, Math.min(maxOffset(), newOffset));
        if (newOffset == offset) return;
        offset = newOffset;
        if (listener != null) listener.onScrolled(this, offset);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(dp(16));
        float widest = dp(60);
        for (Object item : data) widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        setMeasuredDimension(
                resolveSize((int) widest + dp(24) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        paint.setColor(0xFFE0E0E0);
        paint.setStrokeWidth(dp(1));
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, paint);
        int current = getCurrentPosition();
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + i * itemHeight - offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            boolean selected = i == current;
            paint.setColor(selected ? Color.BLACK : Color.GRAY);
            paint.setTextSize(dp(selected ? 18 : 15));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setState(1);
                moveTo(offset + (int) (lastY - event.getY()));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int vy = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && state != 1) {
                    // A tap above or below the middle moves to the tapped item.
                    float centerY = getHeight() / 2f;
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    scroller.startScroll(0, offset, 0, (getCurrentPosition() + steps) * itemHeight - offset);
                    performClick();
                } else {
                    scroller.fling(0, offset, 0, -vy, 0, 0, 0, maxOffset());
                }
                setState(2);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (state != 2) return;
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            postInvalidateOnAnimation();
            return;
        }
        int target = getCurrentPosition() * itemHeight;
        if (target != offset) {
            scroller.startScroll(0, offset, 0, target - offset);
            postInvalidateOnAnimation();
        } else {
            setState(0);
        }
    }
}

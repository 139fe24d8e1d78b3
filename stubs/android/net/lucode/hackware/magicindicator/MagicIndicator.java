// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a row of page titles with an underline
// that follows the pager. It is fed the pager's three page callbacks; a tapped title is reported to a listener.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MagicIndicator extends View {
    public interface OnTitleClickListener {
        void onTitleClick(int index);
    }

    private final List<CharSequence> titles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTitleClickListener titleClickListener;
    private int selected;
    private float scrollPosition;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * setTitles and the title-click listener exist only in this stub; in the library, titles and
     * taps belong to the navigator given to setNavigator.
     */
    public void setTitles(List<? extends CharSequence> newTitles) {
        titles.clear();
        titles.addAll(newTitles);
        requestLayout();
        invalidate();
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        titleClickListener = listener;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position + positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        selected = position;
        scrollPosition = position;
        invalidate();
    }

    /**
     * The scroll state is dropped here, whereas the library's MagicIndicator passes it on to its
     * navigator.
     */
    public void onPageScrollStateChanged(int state) {
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float tabWidth() {
        return titles.isEmpty() ? 0 : (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) titles.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(40) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * The library's MagicIndicator paints nothing itself and leaves drawing to its navigator; this
     * stub paints the titles and a fixed-width underline.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = tabWidth();
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < titles.size(); i++) {
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            paint.setTextSize(dp(i == selected ? 16 : 14));
            canvas.drawText(titles.get(i).toString(), getPaddingLeft() + w * i + w / 2,
                    baseline - (paint.ascent() + paint.descent()) / 2, paint);
        }
        if (!titles.isEmpty()) {
            float cx = getPaddingLeft() + w * scrollPosition + w / 2, half = dp(10);
            paint.setColor(0xFF0077FF);
            canvas.drawRect(cx - half, getHeight() - getPaddingBottom() - dp(3), cx + half,
                    getHeight() - getPaddingBottom(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return !titles.isEmpty();
        if (event.getAction() == MotionEvent.ACTION_UP && tabWidth() > 0) {
            int index = (int) ((event.getX() - getPaddingLeft()) / tabWidth());
            if (index >= 0 && index < titles.size()) {
                performClick();
                if (titleClickListener != null) titleClickListener.onTitleClick(index);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

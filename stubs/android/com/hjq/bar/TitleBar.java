// Stand-in for hjq TitleBar (com.hjq.bar): a bar with a back arrow on the left, a centred title and a right
// text, reporting taps to an OnTitleBarListener. The layout attribute "title" (android or app) sets the title.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(12);
        // The back arrow is a text character here, where hjq TitleBar shows a drawable icon.
        leftView = newText("\u2190", Gravity.START | Gravity.CENTER_VERTICAL, pad);
        titleView = newText("", Gravity.CENTER, pad);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        rightView = newText("", Gravity.END | Gravity.CENTER_VERTICAL, pad);
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(v); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(v); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(v); });
        setMinimumHeight(dp(48));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Only "title" is read here; hjq TitleBar also takes left and right texts, icons
                // and colours from its attributes.
                if (!"title".equals(attrs.getAttributeName(i))) continue;
                int res = attrs.getAttributeResourceValue(i, 0);
                setTitle(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
            }
        }
    }

    private TextView newText(CharSequence text, int gravity, int pad) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, 0, pad, 0);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }
}

// Stand-in for SimplePicker's TextPickerView (me.simple.picker.widget): a vertical RecyclerView of text items,
// five rows high, that snaps an item to its middle row; that item is the selected one. Scrambled member names
// are declared as the app's code calls them.
package me.simple.picker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TextPickerView extends RecyclerView {
    public interface OnSelectedListener {
        void onSelected(int position);
    }

    private static final int VISIBLE = 5;
    protected final List<String> mItems = new ArrayList<>();
    private final int itemHeight;
    private int selectedPosition;
    private OnSelectedListener selectedListener;

    public TextPickerView(Context context) {
        this(context, null);
    }

    public TextPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No picker attributes are read from attrs, so XML settings such as visible count, colours or
     * looping have no effect here; SimplePicker's picker reads them from its styleable attributes.
     */
    public TextPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        new LinearSnapHelper().attachToRecyclerView(this);
        setAdapter(new TextAdapter());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateSelected(false);
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == SCROLL_STATE_IDLE) updateSelected(true);
            }
        });
    }

    public void setData(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        selectedPosition = Math.max(0, Math.min(selectedPosition, mItems.size() - 1));
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    /** Selects the item with this text; text not in the list leaves the selection as it is. */
    public void උ(String item) {
        int position = mItems.indexOf(item);
        if (position < 0) return;
        selectedPosition = position;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    /** Sets the listener told the position each time the picker comes to rest on an item. */
    public void ᆡ(OnSelectedListener listener) {
        selectedListener = listener;
    }

    public String getSelectedItem() {
        return mItems.isEmpty() ? "" : mItems.get(selectedPosition);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? heightSpec
                : MeasureSpec.makeMeasureSpec(itemHeight * VISIBLE, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int pad = Math.max(0, (h - itemHeight) / 2);
        setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(selectedPosition, 0);
    }

    private void updateSelected(boolean notify) {
        View child = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
        int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
        if (position == NO_POSITION) return;
        if (position != selectedPosition) {
            selectedPosition = position;
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                style((TextView) v, getChildAdapterPosition(v) == selectedPosition);
            }
        }
        if (notify && selectedListener != null) selectedListener.onSelected(selectedPosition);
    }

    private void style(TextView tv, boolean selected) {
        tv.setTextColor(selected ? Color.BLACK : Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18 : 15);
    }

    private class TextAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            return new ViewHolder(tv) { };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(mItems.get(position));
            style(tv, position == selectedPosition);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}

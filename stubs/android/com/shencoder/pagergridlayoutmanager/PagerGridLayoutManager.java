// Stand-in for PagerGridLayoutManager (com.shencoder.pagergridlayoutmanager): lays items out in pages of
// rows x columns, pages side by side (HORIZONTAL) or stacked (VERTICAL), settles on whole pages after a
// scroll, and reports the page count and page changes to its listener.
package com.shencoder.pagergridlayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public interface PagerChangedListener {
        /** The number of pages changed. */
        void onPagerCountChanged(int pageCount);

        /** The current page changed. */
        void onPagerIndexSelected(int previousPage, int currentPage);
    }

    private final int rows, columns, orientation;
    private int offset;
    private int pageCount = -1, currentPage = -1;
    private PagerChangedListener listener;
    private RecyclerView recyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        this.listener = listener;
    }

    private boolean horizontal() { return orientation == RecyclerView.HORIZONTAL; }
    private int pageWidth() { return getWidth() - getPaddingLeft() - getPaddingRight(); }
    private int pageHeight() { return getHeight() - getPaddingTop() - getPaddingBottom(); }
    private int pageSize() { return horizontal() ? pageWidth() : pageHeight(); }
    private int perPage() { return rows * columns; }

    private int maxOffset() {
        int pages = (getItemCount() + perPage() - 1) / perPage();
        return Math.max(0, (pages - 1) * pageSize());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /** A wrap_content side holds one page: the rows (or columns) the items fill, each cell sized as the first item. */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean wrapH = View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY;
        boolean wrapW = View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.EXACTLY;
        if (state.getItemCount() == 0 || !wrapH && !wrapW) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        View cell = recycler.getViewForPosition(0);
        int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        int cellW = wrapW ? View.MeasureSpec.UNSPECIFIED
                : View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthSpec) - padW) / columns, View.MeasureSpec.EXACTLY);
        cell.measure(cellW, View.MeasureSpec.UNSPECIFIED);
        recycler.recycleView(cell);
        int filledRows = Math.min(rows, (state.getItemCount() + columns - 1) / columns);
        int filledColumns = Math.min(columns, state.getItemCount());
        setMeasuredDimension(chooseSize(widthSpec, padW + filledColumns * cell.getMeasuredWidth(), getMinimumWidth()),
                chooseSize(heightSpec, padH + filledRows * cell.getMeasuredHeight(), getMinimumHeight()));
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        offset = Math.min(offset, maxOffset());
        fill(recycler);
        int pages = (getItemCount() + perPage() - 1) / perPage();
        if (pages != pageCount) {
            pageCount = pages;
            if (listener != null) listener.onPagerCountChanged(pages);
        }
        updatePage();
    }

    /** Lays out the cells that fall inside the view at the current offset; the rest go back to the recycler. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pw = pageWidth(), ph = pageHeight();
        if (pw <= 0 || ph <= 0) return;
        int cellW = pw / columns, cellH = ph / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage(), inPage = i % perPage();
            int left = getPaddingLeft() + (inPage % columns) * cellW;
            int top = getPaddingTop() + (inPage / columns) * cellH;
            if (horizontal()) left += page * pw - offset;
            else top += page * ph - offset;
            if (left + cellW <= 0 || left >= getWidth() || top + cellH <= 0 || top >= getHeight()) continue;
            View child = recycler.getViewForPosition(i);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            lp.width = cellW;
            lp.height = cellH;
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, left, top, left + cellW, top + cellH);
        }
    }

    @Override
    public boolean canScrollHorizontally() { return horizontal(); }

    @Override
    public boolean canScrollVertically() { return !horizontal(); }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int d, RecyclerView.Recycler recycler) {
        int target = Math.max(0, Math.min(maxOffset(), offset + d));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        offset = Math.min(maxOffset(), (position / perPage()) * pageSize());
        requestLayout();
    }

    /** When scrolling stops, settles on the nearest whole page and reports a page change. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageSize() <= 0) return;
        int nearest = Math.round(offset / (float) pageSize()) * pageSize();
        int delta = Math.min(nearest, maxOffset()) - offset;
        if (delta != 0 && recyclerView != null) {
            if (horizontal()) recyclerView.smoothScrollBy(delta, 0);
            else recyclerView.smoothScrollBy(0, delta);
        } else {
            updatePage();
        }
    }

    private void updatePage() {
        if (pageSize() <= 0 || getItemCount() == 0) return;
        int page = Math.round(offset / (float) pageSize());
        if (page != currentPage) {
            int previous = currentPage;
            currentPage = page;
            if (listener != null) listener.onPagerIndexSelected(previous, page);
        }
    }
}

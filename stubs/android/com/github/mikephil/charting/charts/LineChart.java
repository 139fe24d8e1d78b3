// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting): draws LineData inside a view port
// with an x axis (through an XAxisRenderer), a left/right y axis, optional legend and description, and reports
// taps on the nearest entry to an OnChartValueSelectedListener. It does not zoom or scroll.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private XAxisRenderer xAxisRenderer;
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private OnChartValueSelectedListener selectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float downX, downY;

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        xAxis.setTextColor(Color.BLACK);
        initChart();
    }

    /** Puts back the default x-axis renderer for the current axes and redraws. */
    protected void initChart() {
        xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftTransformer);
        invalidate();
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public void setDescription(Description description) { this.description = description; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public void setData(LineData data) { this.data = data; invalidate(); }
    public void setNoDataText(String text) { noDataText = text; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    /** This chart never zooms, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) { }
    public void setXAxisRenderer(XAxisRenderer renderer) { xAxisRenderer = renderer; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public Transformer getTransformer(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void textStyle(com.github.mikephil.charting.components.ComponentBase c) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(c.getTextColor());
        paint.setTypeface(c.getTypeface());
        // Text sizes are read as sp here, while MPAndroidChart components keep their size already
        // converted from dp to pixels.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, c.getTextSize(),
                getResources().getDisplayMetrics()));
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (LineDataSet set : data.getDataSets()) if (!set.getEntries().isEmpty()) return true;
        return false;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled()) return dp(8);
        textStyle(axis);
        float w = 0;
        for (int i = 0; i < axis.mEntries.length; i++) w = Math.max(w, paint.measureText(axis.getFormattedLabel(i)));
        return w + dp(8);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        // Also taken when data is set but every set is empty; MPAndroidChart draws the no-data
        // text only when no data has been set.
        if (!hasEntries()) {
            textStyle(description);
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        xAxis.calculate(xMin, xMax);
        axisLeft.calculate(yMin, yMax);
        // Both y axes get the range of all sets together; in MPAndroidChart each axis is scaled
        // only by the sets that depend on it.
        axisRight.calculate(yMin, yMax);
        textStyle(xAxis);
        XAxis.XAxisPosition pos = xAxis.getPosition();
        float labels = xAxis.isEnabled() ? paint.getFontSpacing() : 0;
        float top = dp(8) + (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED ? labels : 0);
        float bottom = dp(8) + (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED ? labels : 0);
        if (legend.isEnabled()) {
            textStyle(legend);
            bottom += paint.getFontSpacing();
        }
        viewPortHandler.setContent(getPaddingLeft() + labelWidth(axisLeft), getPaddingTop() + top,
                getWidth() - getPaddingRight() - labelWidth(axisRight), getHeight() - getPaddingBottom() - bottom);
        leftTransformer.prepareMatrix(xAxis.getAxisMinimum(), xAxis.getAxisMaximum() - xAxis.getAxisMinimum(),
                axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum());
        rightTransformer.prepareMatrix(xAxis.getAxisMinimum(), xAxis.getAxisMaximum() - xAxis.getAxisMinimum(),
                axisRight.getAxisMinimum(), axisRight.getAxisMaximum() - axisRight.getAxisMinimum());

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(1f);
            c.drawRect(viewPortHandler.contentLeft(), viewPortHandler.contentTop(), viewPortHandler.contentRight(),
                    viewPortHandler.contentBottom(), paint);
        }
        xAxisRenderer.renderGridLines(c);
        drawYAxis(c, axisLeft, leftTransformer, true, false);
        drawYAxis(c, axisRight, rightTransformer, false, false);
        for (LineDataSet set : data.getDataSets()) drawDataSet(c, set);
        xAxisRenderer.renderAxisLine(c);
        xAxisRenderer.renderAxisLabels(c);
        drawYAxis(c, axisLeft, leftTransformer, true, true);
        drawYAxis(c, axisRight, rightTransformer, false, true);
        drawLegendAndDescription(c);
    }

    private void drawYAxis(Canvas c, YAxis axis, Transformer trans, boolean left, boolean labels) {
        if (!axis.isEnabled()) return;
        float x = left ? viewPortHandler.contentLeft() : viewPortHandler.contentRight();
        float[] pts = new float[axis.mEntries.length * 2];
        for (int i = 0; i < axis.mEntries.length; i++) pts[i * 2 + 1] = axis.mEntries[i];
        trans.pointValuesToPixel(pts);
        if (!labels) {
            if (!axis.isDrawGridLinesEnabled()) return;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(axis.getGridColor());
            for (int i = 1; i < pts.length; i += 2) {
                c.drawLine(viewPortHandler.contentLeft(), pts[i], viewPortHandler.contentRight(), pts[i], paint);
            }
            return;
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(axis.getAxisLineWidth());
            paint.setColor(axis.getTextColor());
            c.drawLine(x, viewPortHandler.contentTop(), x, viewPortHandler.contentBottom(), paint);
        }
        textStyle(axis);
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? x - dp(4) : x + dp(4);
        for (int i = 0; i < axis.mEntries.length; i++) {
            c.drawText(axis.getFormattedLabel(i), textX, pts[i * 2 + 1] - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private void drawDataSet(Canvas c, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        float[] pts = new float[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            pts[i * 2] = entries.get(i).getX();
            pts[i * 2 + 1] = entries.get(i).getY();
        }
        // Every set is placed through the left transformer, with no per-set axis dependency such
        // as MPAndroidChart's data sets have.
        getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
        path.reset();
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (pts[i - 2] + pts[i]) / 2;
                path.cubicTo(midX, pts[i - 1], midX, pts[i + 1], pts[i], pts[i + 1]);
            } else {
                path.lineTo(pts[i], pts[i + 1]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(pts[pts.length - 2], viewPortHandler.contentBottom());
            fill.lineTo(pts[0], viewPortHandler.contentBottom());
            fill.close();
            Drawable d = set.getFillDrawable();
            if (d != null) {
                c.save();
                c.clipPath(fill);
                d.setBounds((int) viewPortHandler.contentLeft(), (int) viewPortHandler.contentTop(),
                        (int) viewPortHandler.contentRight(), (int) viewPortHandler.contentBottom());
                d.draw(c);
                c.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                // The fill takes the line colour; MPAndroidChart uses the set's own fill colour
                // and fill alpha, whose default alpha is also 85.
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                c.drawPath(fill, paint);
                paint.setAlpha(255);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth());
        paint.setColor(set.getColor());
        c.drawPath(path, paint);
        // Circles are a fixed 4 dp with a 2 dp hole; MPAndroidChart's defaults are 8 dp and 4 dp,
        // and the set can change both.
        float radius = dp(4);
        for (int i = 0; i < entries.size(); i++) {
            float x = pts[i * 2], y = pts[i * 2 + 1];
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                c.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    c.drawCircle(x, y, radius / 2, paint);
                }
            }
            Drawable icon = entries.get(i).getIcon();
            if (icon != null) {
                int w = icon.getIntrinsicWidth() / 2, h = icon.getIntrinsicHeight() / 2;
                icon.setBounds((int) x - w, (int) y - h, (int) x + w, (int) y + h);
                icon.draw(c);
            }
            if (set.isDrawValuesEnabled()) {
                // Values borrow the left axis text style and plain number text, where
                // MPAndroidChart uses the set's value text size, colour and formatter.
                textStyle(axisLeft);
                paint.setTextAlign(Paint.Align.CENTER);
                float v = entries.get(i).getY();
                c.drawText(v == (long) v ? String.valueOf((long) v) : String.valueOf(v), x, y - radius - dp(2), paint);
            }
        }
    }

    private void drawLegendAndDescription(Canvas c) {
        if (legend.isEnabled()) {
            textStyle(legend);
            paint.setTextAlign(Paint.Align.LEFT);
            float x = getPaddingLeft() + dp(4), y = getHeight() - getPaddingBottom() - paint.descent();
            float box = paint.getTextSize() * 0.8f;
            for (LineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
                paint.setColor(set.getColor());
                c.drawRect(x, y - box, x + box, y, paint);
                x += box + dp(4);
                paint.setColor(legend.getTextColor());
                c.drawText(set.getLabel(), x, y, paint);
                x += paint.measureText(set.getLabel()) + dp(10);
            }
        }
        if (description != null && description.isEnabled() && !description.getText().isEmpty()) {
            textStyle(description);
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4),
                    getHeight() - getPaddingBottom() - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                performClick();
                selectNearest(event.getX(), event.getY());
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Picks the entry nearest in x (then in y) to the tap, among sets that allow highlighting. */
    private void selectNearest(float px, float py) {
        if (selectedListener == null) return;
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        if (hasEntries()) {
            List<LineDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                if (!sets.get(s).isHighlightEnabled()) continue;
                for (Entry e : sets.get(s).getEntries()) {
                    float[] p = {e.getX(), e.getY()};
                    leftTransformer.pointValuesToPixel(p);
                    float dx = Math.abs(p[0] - px), dy = Math.abs(p[1] - py);
                    if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                        best = e;
                        bestSet = s;
                        bestDx = dx;
                        bestDy = dy;
                    }
                }
            }
        }
        // Tapping the same entry again reports it again and nothing is highlighted on screen,
        // whereas MPAndroidChart draws highlight lines and clears the selection with
        // onNothingSelected on a repeated tap.
        if (best == null) selectedListener.onNothingSelected();
        else selectedListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
    }
}

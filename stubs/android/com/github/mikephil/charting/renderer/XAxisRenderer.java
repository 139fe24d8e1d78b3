// Stand-in for MPAndroidChart's XAxisRenderer (com.github.mikephil.charting): draws the x axis's grid lines,
// axis line and labels (at the axis's mEntries positions) on the chart's canvas.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    private float[] entryPixels() {
        float[] pts = new float[mXAxis.mEntries.length * 2];
        for (int i = 0; i < mXAxis.mEntries.length; i++) pts[i * 2] = mXAxis.mEntries[i];
        mTrans.pointValuesToPixel(pts);
        return pts;
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        // Grid lines keep the paint's default stroke width here, where MPAndroidChart sets it from
        // the axis's getGridLineWidth().
        mGridPaint.setColor(mXAxis.getGridColor());
        float[] pts = entryPixels();
        for (int i = 0; i < pts.length; i += 2) {
            c.drawLine(pts[i], mViewPortHandler.contentTop(), pts[i], mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    private boolean atTop() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.TOP_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED;
    }

    private boolean atBottom() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTTOM_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED;
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) return;
        // The axis line is drawn in the axis text colour here, where MPAndroidChart colours it
        // with getAxisLineColor().
        mAxisLinePaint.setColor(mXAxis.getTextColor());
        mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        float left = mViewPortHandler.contentLeft(), right = mViewPortHandler.contentRight();
        if (atTop()) c.drawLine(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentTop(), mAxisLinePaint);
        if (atBottom()) c.drawLine(left, mViewPortHandler.contentBottom(), right, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mXAxis.getTextSize(),
                Resources.getSystem().getDisplayMetrics()));
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        boolean inside = mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
        float above = -mAxisLabelPaint.descent() - 4, below = -mAxisLabelPaint.ascent() + 4;
        float[] pts = entryPixels();
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            String label = mXAxis.getFormattedLabel(i);
            if (atTop()) c.drawText(label, pts[i * 2], mViewPortHandler.contentTop() + (inside ? below : above), mAxisLabelPaint);
            if (atBottom()) c.drawText(label, pts[i * 2], mViewPortHandler.contentBottom() + (inside ? above : below), mAxisLabelPaint);
        }
    }
}

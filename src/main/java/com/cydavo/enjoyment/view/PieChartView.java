/*
 * Holds a list of slices that setData replaces and onDraw reads; the total is computed again on
 * every draw, so nothing is cached between frames. Negative values count as zero, and nothing is
 * drawn while the total is zero or the view has no size. Slices are painted in list order, each
 * advancing the start angle by its sweep.
 */
package com.cydavo.enjoyment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Draws each slice as its share of the total, from 12 o'clock clockwise, labelled with its name
 * and percentage. Income is green and expense rose; any other label takes the next palette colour.
 */
public class PieChartView extends View {

    public static class Slice {
        final String label;
        final float value;

        public Slice(String label, float value) {
            this.label = label;
            this.value = value;
        }
    }

    /**
     * Colours cycle for labels other than income and expense; with three entries the fourth such
     * slice gets BLUE again (3 % 3 = 0). The counter restarts on each draw, so colours stay the
     * same from frame to frame.
     */
    private static final int[] PALETTE = {UiKit.BLUE, UiKit.YELLOW, UiKit.LILAC};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<Slice> slices = new ArrayList<>();

    public PieChartView(Context context) {
        super(context);
        init();
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(UiKit.dp(getContext(), 12));
    }

    /**
     * Copies the entries into the view's own list, so later additions to the caller's list show
     * only after another setData; a null list throws from addAll.
     */
    public void setData(List<Slice> data) {
        slices.clear();
        slices.addAll(data);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: values 30, -5 and 70 give a total of 100, and the -5 slice later gets a sweep
        // of 0 and is skipped.
        float total = 0;
        for (Slice slice : slices) {
            total += Math.max(0, slice.value);
        }
        // Stopping here also keeps the sweep division below from dividing by zero.
        if (total <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f - UiKit.dp(getContext(), 4);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Canvas angles start at 3 o'clock and grow clockwise, so -90 is 12 o'clock.
        float start = -90f;
        int other = 0;
        for (Slice slice : slices) {
            // Example: 25 out of a total of 100 gives 90 degrees.
            float sweep = Math.max(0, slice.value) / total * 360f;
            if (sweep <= 0) {
                continue;
            }
            if ("收入".equals(slice.label)) {
                paint.setColor(UiKit.GREEN);
            } else if ("支出".equals(slice.label)) {
                paint.setColor(UiKit.ROSE);
            } else {
                paint.setColor(PALETTE[other++ % PALETTE.length]);
            }
            canvas.drawArc(oval, start, sweep, true, paint);
            // The label sits at 60% of the radius along the middle of the slice.
            double middle = Math.toRadians(start + sweep / 2f);
            float x = cx + (float) Math.cos(middle) * radius * 0.6f;
            float y = cy + (float) Math.sin(middle) * radius * 0.6f;
            // sweep / 3.6 turns degrees back into percent; rounding can make shares miss 100, e.g.
            // three equal slices each show 33%.
            String share = String.format(Locale.CHINA, "%.0f%%", sweep / 3.6f);
            canvas.drawText(slice.label, x, y, textPaint);
            // The percentage goes one text height below the label, both centred on the same x.
            canvas.drawText(share, x, y + textPaint.getTextSize(), textPaint);
            start += sweep;
        }
    }
}

/*
 * Draws a child on a swing rocking under a rope anchor at 78% of the width and 11% of the height,
 * with faint clouds behind and a still arc above. A ValueAnimator, active from attach to detach,
 * drives `swing` back and forth between −1 and 1 with easing. Each frame maps `swing` to a
 * rotation of up to ±9.5° about the anchor. Ropes, seat and child are drawn inside that single
 * canvas rotation, so they move as one piece, and the arc is drawn after restore, so it stays put.
 * Figure sizes use `unit`, derived from the shorter side, while the clouds use density dp.
 */
package com.cydavo.enjoyment.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class SwingChildView extends View {

    /**
     * Shared across all passes; stroke width, cap, style and colour persist between them, so each
     * block sets them before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    /**
     * Swing position in [−1, 1], scaled to degrees in drawSwing.
     */
    private float swing;

    public SwingChildView(Context context) {
        super(context);
        init();
    }

    public SwingChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwingChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void start() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Goes from −1 to 1 in 2.6 s and, in reverse mode, back again, so one full back-and-forth
        // takes 5.2 s; the easing slows the motion near both ends.
        animator = ValueAnimator.ofFloat(-1f, 1f);
        animator.setDuration(2600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            swing = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            // Nulling the animator makes the next attach build a new one instead of being stopped
            // by the isRunning guard.
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // The clouds go first so the swing paints over them.
        drawSoftClouds(canvas);
        drawSwing(canvas);
    }

    private void drawSoftClouds(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(36, 255, 255, 255));
        canvas.drawCircle(getWidth() * 0.76f, getHeight() * 0.16f, dp(22), paint);
        canvas.drawCircle(getWidth() * 0.84f, getHeight() * 0.14f, dp(28), paint);
        canvas.drawCircle(getWidth() * 0.92f, getHeight() * 0.18f, dp(21), paint);
        paint.setColor(Color.argb(26, 255, 246, 207));
        canvas.drawCircle(getWidth() * 0.68f, getHeight() * 0.72f, dp(46), paint);
        canvas.drawCircle(getWidth() * 0.95f, getHeight() * 0.78f, dp(58), paint);
    }

    private void drawSwing(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // A 250 × 250 design space scaled by the shorter side; a 400 × 300 view gives unit 1.2, so
        // the seat is 74 × 1.2 = 88.8 px wide.
        float unit = Math.min(width, height) / 250f;
        float ropeX = width * 0.78f;
        float ropeY = height * 0.11f;
        // Positive angles rotate clockwise on screen, so swing = 1 tilts the figure 9.5° clockwise
        // around the anchor.
        float swingAngle = swing * 9.5f;
        canvas.save();
        canvas.rotate(swingAngle, ropeX, ropeY);

        // The rope length follows the view height, not unit; at height 300, ropeY is 33 and
        // seatTop is 33 + 144 = 177.
        float seatTop = ropeY + height * 0.48f;
        float seatWidth = 74f * unit;
        float ropeSpread = seatWidth * 0.42f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2.8f * unit);
        paint.setColor(Color.argb(188, 255, 245, 218));
        // The ropes start 0.30 seat widths either side of the anchor and splay out to 0.42 at the
        // seat.
        canvas.drawLine(ropeX - seatWidth * 0.30f, ropeY, ropeX - ropeSpread, seatTop, paint);
        canvas.drawLine(ropeX + seatWidth * 0.30f, ropeY, ropeX + ropeSpread, seatTop, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(255, 255, 211, 127));
        canvas.drawRoundRect(new RectF(
                ropeX - seatWidth / 2f,
                seatTop - 5f * unit,
                ropeX + seatWidth / 2f,
                seatTop + 7f * unit), 8f * unit, 8f * unit, paint);

        // Drawn before restore so the child rotates with the seat.
        drawChild(canvas, ropeX, seatTop, unit);
        canvas.restore();

        // Style and cap are set again rather than relying on whatever state drawChild left behind.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5f * unit);
        paint.setColor(Color.argb(80, 255, 255, 255));
        // An oval 164 units wide starting 28 units below the anchor; the 202° start and 136°
        // clockwise sweep pass through 270°, so only its top edge is stroked.
        canvas.drawArc(new RectF(
                ropeX - 82f * unit,
                ropeY + 28f * unit,
                ropeX + 82f * unit,
                ropeY + 158f * unit), 202f, 136f, false, paint);
    }

    /**
     * Coordinates are relative to the seat centre, and the canvas is already rotated by the
     * caller.
     */
    private void drawChild(Canvas canvas, float centerX, float seatY, float unit) {
        float headY = seatY - 42f * unit;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(255, 80, 68, 82));
        // This circle (radius 18) sits 4 units above the face (radius 16), so it shows as a 6-unit
        // rim over the top of the head and is hidden at the bottom.
        canvas.drawCircle(centerX, headY - 4f * unit, 18f * unit, paint);
        paint.setColor(Color.argb(255, 255, 222, 189));
        canvas.drawCircle(centerX, headY, 16f * unit, paint);
        paint.setColor(Color.argb(255, 77, 64, 82));
        canvas.drawCircle(centerX - 5f * unit, headY - 2f * unit, 1.6f * unit, paint);
        canvas.drawCircle(centerX + 5f * unit, headY - 2f * unit, 1.6f * unit, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(1.6f * unit);
        paint.setColor(Color.argb(255, 232, 126, 128));
        // A 12 × 8 oval swept from 20° through 140° clockwise covers its lower edge, passing
        // through 90° at the bottom.
        canvas.drawArc(new RectF(
                centerX - 6f * unit,
                headY,
                centerX + 6f * unit,
                headY + 8f * unit), 20f, 140f, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(255, 255, 139, 157));
        path.reset();
        path.moveTo(centerX - 18f * unit, seatY - 26f * unit);
        // The top edge bows upward toward a control point 44 units above the seat, and the sides
        // taper from 18 to 15 units half-width.
        path.quadTo(centerX, seatY - 44f * unit, centerX + 18f * unit, seatY - 26f * unit);
        path.lineTo(centerX + 15f * unit, seatY - 4f * unit);
        path.lineTo(centerX - 15f * unit, seatY - 4f * unit);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.2f * unit);
        paint.setColor(Color.argb(255, 255, 222, 189));
        canvas.drawLine(centerX - 13f * unit, seatY - 24f * unit, centerX - 27f * unit, seatY - 12f * unit, paint);
        canvas.drawLine(centerX + 13f * unit, seatY - 24f * unit, centerX + 27f * unit, seatY - 12f * unit, paint);

        paint.setStrokeWidth(3.4f * unit);
        paint.setColor(Color.argb(255, 87, 92, 119));
        // The legs end at different points (−22, +28) and (+24, +24); the foot strokes below start
        // from those same endpoints.
        canvas.drawLine(centerX - 8f * unit, seatY + 5f * unit, centerX - 22f * unit, seatY + 28f * unit, paint);
        canvas.drawLine(centerX + 8f * unit, seatY + 5f * unit, centerX + 24f * unit, seatY + 24f * unit, paint);
        paint.setStrokeWidth(4.5f * unit);
        paint.setColor(Color.argb(255, 255, 244, 210));
        canvas.drawLine(centerX - 22f * unit, seatY + 28f * unit, centerX - 30f * unit, seatY + 30f * unit, paint);
        canvas.drawLine(centerX + 24f * unit, seatY + 24f * unit, centerX + 32f * unit, seatY + 23f * unit, paint);
    }

    private float dp(float value) {
        // Only the clouds use this; the figure scales with `unit` instead.
        return value * getResources().getDisplayMetrics().density;
    }
}

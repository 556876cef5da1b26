/*
 * Draws an animated sun scene centred at 78% of the width and 22% of the height: a warm radial
 * mist, 18 rotating triangular rays, a pulsing sun disc and ten twinkling dots, painted back to
 * front in that order. A ValueAnimator runs only while the view is attached. It sweeps `progress`
 * linearly from 0 to 1 every 9 seconds and invalidates on each update. Each drawing pass reads
 * `progress` to set the ray rotation and scale, the sun pulse and the dot alpha. One Paint is
 * reused by all passes, so each pass sets the style and colour or shader it needs, and each pass
 * that sets a shader clears it afterwards.
 */
package com.cydavo.enjoyment.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class SunRayView extends View {

    /**
     * Shared by every drawing pass; style, shader, colour and alpha carry over from one pass to
     * the next and from one frame to the next.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path rayPath = new Path();
    /**
     * Null while detached; start creates it and stop discards it.
     */
    private ValueAnimator animator;
    /**
     * Cycle position in [0, 1], written by the animator's update listener.
     */
    private float progress;

    public SunRayView(Context context) {
        super(context);
        init();
    }

    public SunRayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SunRayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clears the will-not-draw flag so the framework calls onDraw for this custom drawing.
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Tying the animation to attachment means a detached view holds no running animator.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void start() {
        // Prevents a second running animator if start is reached again while one is still active.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // With infinite repeats in the default restart mode the value jumps from 1 back to 0,
        // which shows no seam because a 360° turn and sin(2π) match their values at 0.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(9000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            // Nulling the animator makes the next attach build a fresh one instead of hitting the
            // isRunning guard.
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped before layout: a zero width would give RadialGradient a zero radius, which it
        // rejects.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        drawWarmMist(canvas);
        drawRays(canvas);
        drawSun(canvas);
        drawFloatingDots(canvas);
    }

    private void drawWarmMist(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        // The paint's alpha scales a shader, and the last dot of the previous frame left it low.
        paint.setAlpha(255);
        // Centred on the sun with a radius of 62% of the width (620 px for a 1000 px view); CLAMP
        // keeps the transparent end colour outside that radius.
        paint.setShader(new RadialGradient(
                getWidth() * 0.78f,
                getHeight() * 0.22f,
                getWidth() * 0.62f,
                new int[]{Color.argb(92, 255, 229, 126), Color.argb(28, 255, 187, 143), Color.TRANSPARENT},
                new float[]{0f, 0.45f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(null);
    }

    private void drawRays(Canvas canvas) {
        float sunX = getWidth() * 0.78f;
        float sunY = getHeight() * 0.22f;
        // One full turn per cycle; for example, progress 0.25 gives 90°.
        float orbit = progress * 360f;
        // Ranges from 0.8 to 1.0: progress 0.25 gives sin(π/2) = 1, so 1.0, and progress 0.75
        // gives 0.8.
        float scale = 0.9f + 0.1f * (float) Math.sin(progress * Math.PI * 2);
        // The rotation is undone by restore, so the sun and dots are drawn unrotated.
        canvas.save();
        canvas.rotate(orbit, sunX, sunY);
        int rays = 18;
        for (int i = 0; i < rays; i++) {
            float angle = (float) Math.toRadians(i * (360f / rays));
            // The inner radius alternates 42/51 dp and the outer radius cycles 142/160/178 dp; for
            // i = 3 the ray points at 60° with inner 51 dp, outer 142 dp and a half-width of 5.4°.
            float inner = dp(42 + (i % 2) * 9) * scale;
            float outer = dp(142 + (i % 3) * 18) * scale;
            float spread = (float) Math.toRadians(3.8f + (i % 2) * 1.6f);
            // Each ray is a triangle: two base corners on the inner radius at angle ± spread, and
            // an apex on the outer radius.
            float leftInnerX = sunX + (float) Math.cos(angle - spread) * inner;
            float leftInnerY = sunY + (float) Math.sin(angle - spread) * inner;
            float tipX = sunX + (float) Math.cos(angle) * outer;
            float tipY = sunY + (float) Math.sin(angle) * outer;
            float rightInnerX = sunX + (float) Math.cos(angle + spread) * inner;
            float rightInnerY = sunY + (float) Math.sin(angle + spread) * inner;
            rayPath.reset();
            rayPath.moveTo(leftInnerX, leftInnerY);
            rayPath.lineTo(tipX, tipY);
            rayPath.lineTo(rightInnerX, rightInnerY);
            rayPath.close();
            // A new shader is needed per ray because its radius equals that ray's outer length, so
            // every ray fades to transparent at its tip.
            paint.setShader(new RadialGradient(sunX, sunY, outer,
                    Color.argb(92, 255, 245, 174), Color.TRANSPARENT, Shader.TileMode.CLAMP));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(rayPath, paint);
            paint.setShader(null);
        }
        canvas.restore();
    }

    private void drawSun(Canvas canvas) {
        float sunX = getWidth() * 0.78f;
        float sunY = getHeight() * 0.22f;
        // The sun radius swings between 0.94 and 1.06 of its base size, in step with the ray
        // scale.
        float pulse = 1f + 0.06f * (float) Math.sin(progress * Math.PI * 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new RadialGradient(
                sunX,
                sunY,
                dp(76) * pulse,
                new int[]{Color.argb(210, 255, 247, 177), Color.argb(120, 255, 202, 122), Color.TRANSPARENT},
                new float[]{0f, 0.42f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawCircle(sunX, sunY, dp(76) * pulse, paint);
        // With the shader cleared, the core disc is a solid colour; setColor also resets alpha to
        // 255.
        paint.setShader(null);
        paint.setColor(Color.argb(255, 255, 219, 105));
        canvas.drawCircle(sunX, sunY, dp(32) * pulse, paint);
    }

    private void drawFloatingDots(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 10; i++) {
            // Positions depend only on i, so dots stay fixed and only their alpha animates; for i
            // = 1, seed 0.113 gives x = (0.08 + 0.791 % 0.62) = 0.251 of the width and y = (0.16 +
            // 1.243 % 0.52) = 0.363 of the height.
            float seed = i * 0.113f;
            float x = getWidth() * (0.08f + (seed * 7f) % 0.62f);
            float y = getHeight() * (0.16f + (seed * 11f) % 0.52f);
            // The +i phase offset makes the dots twinkle out of step; the raw value runs from
            // −0.06 to 0.42 and is floored at 0.08, giving alpha 20 to 107.
            float alpha = 0.18f + (float) Math.sin(progress * Math.PI * 2 + i) * 0.24f;
            paint.setColor(Color.argb((int) (255 * Math.max(0.08f, alpha)), 255, 247, 204));
            // The radius cycles 1.4, 2.4 and 3.4 dp.
            canvas.drawCircle(x, y, dp(1.4f + i % 3), paint);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}

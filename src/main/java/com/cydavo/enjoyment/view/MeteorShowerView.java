package com.cydavo.enjoyment.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Animated backdrop of the wish hero: meteors fall from the upper right towards the lower left,
 * each trailing a tail that fades to transparent. All motion comes from progress, which loops from
 * 0 to 1 every 6 s while the view is attached.
 */
public class MeteorShowerView extends View {

    private static final int METEORS = 7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public MeteorShowerView(Context context) {
        super(context);
        init();
    }

    public MeteorShowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeteorShowerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        paint.setStrokeCap(Paint.Cap.ROUND);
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
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(6000);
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
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // LinearGradient needs distinct end points, so an unlaid-out view draws nothing.
        if (width <= 0 || height <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < METEORS; i++) {
            // Each meteor runs its own offset phase of the loop, so they fall one after another.
            float t = (progress + i / (float) METEORS) % 1f;
            float startX = width * (0.35f + (i * 0.37f) % 0.75f);
            float startY = -height * 0.1f + height * ((i * 0.23f) % 0.4f);
            float travel = Math.max(width, height) * 0.9f;
            float headX = startX - travel * t * 0.8f;
            float headY = startY + travel * t * 0.6f;
            float tail = density * (36 + (i % 3) * 14);
            float tailX = headX + tail * 0.8f;
            float tailY = headY - tail * 0.6f;
            // Fades in over the first 15% and out over the last 25% of its run.
            float alpha = Math.min(1f, Math.min(t / 0.15f, (1f - t) / 0.25f));
            int head = Color.argb((int) (230 * alpha), 255, 250, 224);
            // The previous meteor's head colour stays in the paint, and its alpha would scale this shader.
            paint.setAlpha(255);
            paint.setShader(new LinearGradient(headX, headY, tailX, tailY, head, Color.TRANSPARENT, Shader.TileMode.CLAMP));
            paint.setStrokeWidth(density * (1.6f + (i % 2)));
            canvas.drawLine(headX, headY, tailX, tailY, paint);
            paint.setShader(null);
            paint.setColor(head);
            canvas.drawCircle(headX, headY, density * (1.8f + (i % 2)), paint);
        }
    }
}

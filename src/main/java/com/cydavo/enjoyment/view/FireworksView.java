/*
 * Draws a full-view firework celebration and stays GONE until celebrate is called, hiding itself
 * again when the animation ends. celebrate builds random bursts and sparks from the view's current
 * size, then drives one shared progress value from 0 to 1 over 3.3 seconds. onDraw renders a
 * fading flash, expanding rings, falling sparks and a caption from that value, and each burst and
 * its sparks share a start delay so they appear staggered.
 */
package com.cydavo.enjoyment.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FireworksView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Burst> bursts = new ArrayList<>();
    private final List<Spark> sparks = new ArrayList<>();
    private final Random random = new Random();
    /**
     * Shared clock for onDraw; starting at 1 means the flash and caption alpha both work out to
     * zero.
     */
    private float progress = 1f;
    /**
     * Kept so a new celebrate call can cancel the running one.
     */
    private ValueAnimator animator;

    public FireworksView(Context context) { super(context); init(); }
    public FireworksView(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public FireworksView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(); }

    private void init() {
        // Plain Views skip onDraw unless this flag is cleared; not being clickable leaves taps to
        // the views beneath.
        setWillNotDraw(false);
        setVisibility(GONE);
        setClickable(false);
        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setShadowLayer(UiKit.dp(getContext(), 8), 0, UiKit.dp(getContext(), 2), 0x88000000);
    }

    public void celebrate() {
        // Shown first, as a GONE view is never laid out, then posted so getWidth/getHeight are laid
        // out before burst centres are placed.
        setVisibility(VISIBLE);
        post(() -> {
            makeSparks();
            // A celebration still running gives way to this one, without its end hiding the view.
            if (animator != null) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(3300);
            animator.setInterpolator(new DecelerateInterpolator(1.4f));
            animator.addUpdateListener(animation -> {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                // Runs only for the current animator, since a replaced one has its listeners
                // removed before it is cancelled.
                @Override public void onAnimationEnd(Animator animation) { setVisibility(GONE); }
            });
            animator.start();
        });
    }

    /**
     * Creates 11 bursts centred within 12 to 88% of the width and 12 to 64% of the height, each
     * starting after up to 28% of the timeline. Each burst gets 34 to 57 sparks whose angles are
     * evenly spaced with up to 0.2 rad of jitter; speed (90 to 194 dp) is the distance travelled
     * by the time local progress reaches 1. Spark colours are picked independently of their
     * burst's ring colour.
     */
    private void makeSparks() {
        sparks.clear();
        bursts.clear();
        int[] colors = {0xFFFF4D8D, 0xFFFFC83D, 0xFF49D6FF, 0xFF60F0A8, 0xFFB18CFF, 0xFFFF7A59};
        int burstCount = 11;
        for (int bi = 0; bi < burstCount; bi++) {
            float cx = getWidth() * (0.12f + random.nextFloat() * 0.76f);
            float cy = getHeight() * (0.12f + random.nextFloat() * 0.52f);
            float delay = random.nextFloat() * 0.28f;
            int burstColor = colors[random.nextInt(colors.length)];
            bursts.add(new Burst(cx, cy, burstColor, delay));
            int count = 34 + random.nextInt(24);
            for (int i = 0; i < count; i++) {
                double angle = (Math.PI * 2 * i / count) + random.nextFloat() * 0.2f;
                float speed = UiKit.dp(getContext(), 90 + random.nextInt(105));
                float dx = (float) Math.cos(angle) * speed;
                float dy = (float) Math.sin(angle) * speed;
                float size = UiKit.dp(getContext(), 3 + random.nextInt(5));
                sparks.add(new Spark(cx, cy, dx, dy, colors[random.nextInt(colors.length)], size, delay));
            }
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sparks.isEmpty()) return;
        // Flash alpha starts at 120 and falls linearly to 0, a white radial glow from the centre
        // with a radius of 70% of the width.
        int flash = (int) (120 * (1f - progress));
        if (flash > 0) {
            paint.setShader(new RadialGradient(getWidth() / 2f, getHeight() / 2f, getWidth() * 0.7f, 0x66FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            paint.setAlpha(flash);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            paint.setShader(null);
        }

        for (Burst burst : bursts) {
            float local = localProgress(burst.delay);
            if (local <= 0f) continue;
            float alpha = Math.max(0f, 1f - local);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(UiKit.dp(getContext(), 3));
            paint.setColor(burst.color);
            paint.setAlpha((int) (alpha * 190));
            // Ring radius grows from 34dp to 154dp while its alpha fades from 190 to 0.
            canvas.drawCircle(burst.cx, burst.cy, UiKit.dp(getContext(), 34) + UiKit.dp(getContext(), 120) * local, paint);
        }
        // Lines are stroked with the stroke width whatever the style, so FILL serves both the
        // trails and the dots below.
        paint.setStyle(Paint.Style.FILL);

        for (Spark spark : sparks) {
            float local = localProgress(spark.delay);
            if (local <= 0f) continue;
            float alpha = Math.max(0f, 1f - local);
            // Quadratic drop added to the straight path: at local 0.5 it is 13dp, at local 1 it is
            // 52dp.
            float gravity = UiKit.dp(getContext(), 52) * local * local;
            float x = spark.cx + spark.dx * local;
            float y = spark.cy + spark.dy * local + gravity;
            // Trail start lags slightly behind the spark head.
            float tail = Math.max(0f, local - 0.12f);
            float tx = spark.cx + spark.dx * tail;
            float ty = spark.cy + spark.dy * tail + UiKit.dp(getContext(), 52) * local * local;
            paint.setStrokeWidth(Math.max(2f, spark.size * 0.45f));
            paint.setColor(spark.color);
            // Trail is drawn at about half the dot's alpha, with a width of at least 2px.
            paint.setAlpha((int) (alpha * 120));
            canvas.drawLine(tx, ty, x, y, paint);
            paint.setAlpha((int) (alpha * 255));
            // Dot radius shrinks from 1.15x to 0.8x of the spark size over its life.
            canvas.drawCircle(x, y, spark.size * (1.15f - local * 0.35f), paint);
        }

        // Caption stays opaque until progress 0.72, then fades to 0 at 1; at 0.86 alpha is 0.14 /
        // 0.28 = 0.5.
        float textAlpha = progress < 0.72f ? 1f : Math.max(0f, (1f - progress) / 0.28f);
        textPaint.setAlpha((int) (textAlpha * 255));
        textPaint.setTextSize(UiKit.dp(getContext(), 26));
        canvas.drawText("心愿已实现", getWidth() / 2f, getHeight() * 0.48f, textPaint);
        textPaint.setTextSize(UiKit.dp(getContext(), 15));
        canvas.drawText("放一场闪闪的庆祝", getWidth() / 2f, getHeight() * 0.48f + UiKit.dp(getContext(), 30), textPaint);
    }

    /**
     * Rescales the shared clock for an item with a start delay: 0 until the delay, then 0 to 1
     * over the rest. With delay 0.2 and progress 0.6 this gives 0.4 / 0.8 = 0.5; delays never
     * exceed 0.28, so the divisor stays positive.
     */
    private float localProgress(float delay) {
        if (progress <= delay) return 0f;
        return Math.min(1f, (progress - delay) / (1f - delay));
    }

    /**
     * One expanding ring: its centre, colour and start delay within the timeline.
     */
    private static class Burst {
        final float cx;
        final float cy;
        final int color;
        final float delay;

        Burst(float cx, float cy, int color, float delay) {
            this.cx = cx;
            this.cy = cy;
            this.color = color;
            this.delay = delay;
        }
    }

    /**
     * One spark: its origin, its displacement at local progress 1, its colour, its dot size and
     * the delay it shares with its burst.
     */
    private static class Spark {
        final float cx;
        final float cy;
        final float dx;
        final float dy;
        final int color;
        final float size;
        final float delay;

        Spark(float cx, float cy, float dx, float dy, int color, float size, float delay) {
            this.cx = cx;
            this.cy = cy;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
            this.size = size;
            this.delay = delay;
        }
    }
}

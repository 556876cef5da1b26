/*
 * Holds a shared colour palette and static helpers: one lays an activity's content behind a
 * transparent status bar with a chosen icon shade, and the others build solid rounded backgrounds
 * and convert dp to whole pixels.
 */
package com.cydavo.enjoyment.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class UiKit {

    public static final int INK = Color.rgb(47, 54, 64);
    public static final int MUTED = Color.rgb(121, 130, 138);
    public static final int MIST = Color.rgb(247, 248, 251);
    public static final int BLUE = Color.rgb(120, 184, 214);
    public static final int ROSE = Color.rgb(244, 127, 157);
    public static final int GREEN = Color.rgb(124, 201, 164);
    public static final int YELLOW = Color.rgb(244, 201, 109);
    public static final int LILAC = Color.rgb(178, 164, 222);

    private UiKit() {
    }

    public static void setupImmersiveStatus(Activity activity, boolean lightIcons) {
        Window window = activity.getWindow();
        // With setDecorFitsSystemWindows(false), content extends behind the system bars, so
        // callers must apply insets themselves.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(MIST);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Assigning this value replaces any system UI flags set earlier on the decor view.
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Passing lightIcons = true keeps the default light icons for dark backgrounds; false
        // requests dark icons.
        if (!lightIcons) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
    }

    /**
     * The radius is given in dp and converted to pixels.
     */
    public static GradientDrawable round(Context context, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(context, radius));
        return drawable;
    }

    public static int dp(Context context, int value) {
        // Rounds to the nearest pixel; 3 dp at density 2.625 is 7.875, which rounds to 8.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}

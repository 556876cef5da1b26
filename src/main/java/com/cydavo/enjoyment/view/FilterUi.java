/*
 * Highlights the tab in tabs that is the same object as active and resets all the others; if
 * active is not in the array, every tab is reset.
 */
package com.cydavo.enjoyment.view;

import android.graphics.Typeface;
import android.widget.TextView;

import com.cydavo.enjoyment.R;

public final class FilterUi {
    private FilterUi() {}
    public static void apply(TextView[] tabs, TextView active) {
        for (TextView tab : tabs) {
            boolean on = tab == active;
            tab.setBackgroundResource(on ? R.drawable.bg_segment_selected : 0);
            tab.setTextColor(on ? UiKit.ROSE : UiKit.MUTED);
            tab.setTypeface(Typeface.DEFAULT, on ? Typeface.BOLD : Typeface.NORMAL);
            tab.animate().scaleX(on ? 1.04f : 1f).scaleY(on ? 1.04f : 1f).setDuration(120).start();
        }
    }
}

/*
 * Shows the stored wishes in a list filtered by a status spinner, with totals, a count of
 * fulfilled wishes and an average progress figure above it, plus a paper-plane icon that flies
 * across the screen when tapped. renderList is the single refresh path: it rereads AppData.wishes,
 * refills the adapter's list in place and updates the summary views, and it runs on create, on
 * resume, on a filter change and after a delete. flyPlane hides the real icon, flies a copy in the
 * window's decor view, then fades the icon back in, with the flying flag blocking overlapping
 * flights.
 */
package com.cydavo.enjoyment.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.adapter.WishAdapter;
import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.Wish;
import com.cydavo.enjoyment.view.UiKit;

import java.util.ArrayList;
import java.util.List;

public class WishFragment extends Fragment {
    private WishAdapter adapter;
    /**
     * Final and only cleared and refilled, never reassigned, so the instance given to WishAdapter
     * stays the one renderList updates.
     */
    private final List<Wish> filteredWishes = new ArrayList<>();
    private TextView heroTotal, heroDone, heroRate, flyHint;
    private View plane;
    private View rootView;
    /**
     * Selected filter label; the first FILTERS entry makes renderList accept every wish whatever
     * its status.
     */
    private String currentStatus = "全部";
    /**
     * True from the start of a flight until the icon's reveal ends; flyPlane returns at once while
     * it is set.
     */
    private boolean flying;
    /**
     * Order matters: a spinner position indexes this array directly in onItemSelected.
     */
    private static final String[] FILTERS = {"全部", "待实现", "已实现", "取消"};

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wish, container, false);
        rootView = v;
        heroTotal = v.findViewById(R.id.hero_wish_total);
        heroDone = v.findViewById(R.id.hero_wish_done);
        heroRate = v.findViewById(R.id.hero_wish_rate);
        plane = v.findViewById(R.id.plane_icon);
        flyHint = v.findViewById(R.id.text_fly_hint);
        RecyclerView recycler = v.findViewById(R.id.list_wishes);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setHasFixedSize(false);
        // Open passes type "wish" plus the id to DetailActivity, edit passes the id as "wish_id",
        // and delete goes through a confirmation dialog.
        adapter = new WishAdapter(filteredWishes, new WishAdapter.Listener() {
            @Override public void onOpen(Wish wish) {
                startActivity(new Intent(requireContext(), DetailActivity.class).putExtra("type", "wish").putExtra("id", wish.id));
            }
            @Override public void onEdit(Wish wish) {
                startActivity(new Intent(requireContext(), CreateWishActivity.class).putExtra("wish_id", wish.id));
            }
            @Override public void onDelete(Wish wish) {
                confirmDeleteWish(wish);
            }
        });
        recycler.setAdapter(adapter);
        setupFilters(v);
        // Resting angle of the icon; the flying copy starts at this angle and the landing code
        // sets it again.
        plane.setRotation(140);
        plane.setOnClickListener(x -> flyPlane());
        flyHint.setOnClickListener(x -> flyPlane());
        v.findViewById(R.id.btn_add_wish).setOnClickListener(x -> startActivity(new Intent(requireContext(), CreateWishActivity.class)));
        // Runs only after the views, adapter and spinner exist, since it writes to all of them.
        renderList();
        return v;
    }
    /**
     * Reloads before rendering, so wishes added, edited or deleted in the activities started here
     * appear when the fragment returns.
     */
    @Override public void onResume() { super.onResume(); AppData.ensureLoaded(requireContext()); renderList(); }
    private void setupFilters(View root) {
        Spinner spinner = root.findViewById(R.id.spinner_wish_filter);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, FILTERS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen label and redraws at once; the summary figures still count all
                // wishes.
                currentStatus = FILTERS[position];
                renderList();
            }
            @Override public void onNothingSelected(android.widget.AdapterView<?> parent) {}
        });
    }

    private void flyPlane() {
        // Also bails out when the decor view is not a ViewGroup, since the flying copy must be
        // added to it.
        if (flying || plane == null || rootView == null || !(requireActivity().getWindow().getDecorView() instanceof ViewGroup)) return;
        flying = true;
        flyHint.setText("愿望已经出发啦");
        ObjectAnimator textPulse = ObjectAnimator.ofFloat(flyHint, "alpha", 0.55f, 1f);
        textPulse.setDuration(880);
        textPulse.start();
        ViewGroup decor = (ViewGroup) requireActivity().getWindow().getDecorView();
        ImageView flyingPlane = createFlyingPlane();
        // The copy is square; a 0 width (icon not laid out yet) falls back to 58dp.
        int size = plane.getWidth() > 0 ? plane.getWidth() : UiKit.dp(requireContext(), 58);
        decor.addView(flyingPlane, new ViewGroup.LayoutParams(size, size));

        int[] rootLoc = new int[2];
        int[] planeLoc = new int[2];
        // Subtracting the decor view's screen location below turns screen positions into decor
        // coordinates for setX and setY.
        decor.getLocationOnScreen(rootLoc);
        // The plane's own location on screen would include its 140° rotation, so its unrotated
        // top-left is taken from its parent's location and its layout position.
        ((View) plane.getParent()).getLocationOnScreen(planeLoc);

        float startX = planeLoc[0] + plane.getLeft() - rootLoc[0];
        float startY = planeLoc[1] + plane.getTop() - rootLoc[1];
        // The first control point sits 16% of the decor width left of and 44dp above the start;
        // the second lies at 45% of the width and 56% of the height; the end is 12dp from the left
        // and 18dp above the bottom with room for the copy. With a 1080x2000 decor the second
        // control point is (486, 1120).
        float control1X = startX - decor.getWidth() * 0.16f;
        float control1Y = startY - UiKit.dp(requireContext(), 44);
        float control2X = decor.getWidth() * 0.45f;
        float control2Y = decor.getHeight() * 0.56f;
        float endX = UiKit.dp(requireContext(), 12);
        float endY = decor.getHeight() - size - UiKit.dp(requireContext(), 18);

        flyingPlane.setX(startX);
        flyingPlane.setY(startY);
        flyingPlane.setRotation(140);
        // Starts transparent so it cannot show at a wrong place before the posted block below
        // positions it and makes it visible.
        flyingPlane.setAlpha(0f);
        flyingPlane.setScaleX(1f);
        flyingPlane.setScaleY(1f);
        // Hardware layer only for the flight; the end listener sets it back to none.
        flyingPlane.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        ValueAnimator curve = ValueAnimator.ofFloat(0f, 1f);
        curve.setDuration(3200);
        // Front-loaded easing: most of the distance is covered early in the 3.2 seconds, then it
        // eases into the corner.
        curve.setInterpolator(new PathInterpolator(0.18f, 0.88f, 0.22f, 1f));
        // Moves the plane along a cubic Bezier curve and turns it along the curve's tangent.
        curve.addUpdateListener(animation -> {
            float t = (Float) animation.getAnimatedValue();
            float inv = 1f - t;
            // At t = 0 this gives the start point and at t = 1 the end point exactly, so the copy
            // lands on the computed corner.
            float nextX = inv * inv * inv * startX + 3 * inv * inv * t * control1X + 3 * inv * t * t * control2X + t * t * t * endX;
            float nextY = inv * inv * inv * startY + 3 * inv * inv * t * control1Y + 3 * inv * t * t * control2Y + t * t * t * endY;
            flyingPlane.setX(nextX);
            flyingPlane.setY(nextY);

            // Derivative of the curve above divided by nothing: only its direction is used, via
            // atan2, with a fixed 45 degree offset added before rotating the copy.
            float tx = 3 * inv * inv * (control1X - startX) + 6 * inv * t * (control2X - control1X) + 3 * t * t * (endX - control2X);
            float ty = 3 * inv * inv * (control1Y - startY) + 6 * inv * t * (control2Y - control1Y) + 3 * t * t * (endY - control2Y);
            double angle = Math.toDegrees(Math.atan2(ty, tx)) + 45;
            flyingPlane.setRotation((float) angle);

            // sin(πt) is 0 at both ends and 1 at t = 0.5, so the copy grows to 1.22x mid-flight
            // and is back to 1x on landing.
            float pulse = (float) Math.sin(t * Math.PI);
            float scale = 1f + pulse * 0.22f;
            flyingPlane.setScaleX(scale);
            flyingPlane.setScaleY(scale);
            // Fully opaque until t = 0.94, then fades linearly to 0 at t = 1; at t = 0.97, inv is
            // 0.03 and alpha is 0.5.
            flyingPlane.setAlpha(t > 0.94f ? Math.max(0f, inv / 0.06f) : 1f);
        });
        curve.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                // Removes the copy and resets the icon to visible but transparent, at 0.92 scale
                // and 140 degrees, ready for the reveal.
                decor.removeView(flyingPlane);
                flyingPlane.setLayerType(View.LAYER_TYPE_NONE, null);
                plane.setVisibility(View.VISIBLE);
                plane.setAlpha(0f);
                plane.setScaleX(0.92f);
                plane.setScaleY(0.92f);
                plane.setRotation(140);

                ObjectAnimator reveal = ObjectAnimator.ofFloat(plane, "alpha", 0f, 1f);
                reveal.setDuration(620);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(plane, "scaleX", 0.92f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(plane, "scaleY", 0.92f, 1f);
                // Hooked to the 620ms alpha animation, the longest of the three, so the hint text
                // and flying flag reset only after the scale-ups (320ms) are also done.
                reveal.addListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        plane.setScaleX(1f);
                        plane.setScaleY(1f);
                        flyHint.setText("放飞你的愿望吧");
                        flying = false;
                    }
                });
                reveal.start();
                scaleX.setDuration(320);
                scaleY.setDuration(320);
                scaleX.start();
                scaleY.start();
            }
        });

        // Deferred until after the copy has been added to the decor view; the icon then fades out
        // over 140ms and is hidden with alpha and scale reset, while the curve starts right away.
        flyingPlane.post(() -> {
            flyingPlane.setX(startX);
            flyingPlane.setY(startY);
            flyingPlane.setAlpha(1f);
            plane.animate().alpha(0f).scaleX(0.96f).scaleY(0.96f).setDuration(140).withEndAction(() -> {
                plane.setVisibility(View.INVISIBLE);
                plane.setAlpha(1f);
                plane.setScaleX(1f);
                plane.setScaleY(1f);
            }).start();
            curve.start();
        });
    }

    /**
     * Builds a detached look-alike of the icon: same padding, its drawable when the icon is an
     * ImageView, and a background rebuilt from its constant state and mutated so the copy gets its
     * own drawable state instead of sharing the icon's. A null background or one without constant
     * state is skipped, and the 12dp elevation lifts the copy above other content.
     */
    private ImageView createFlyingPlane() {
        ImageView flyingPlane = new ImageView(requireContext());
        flyingPlane.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        flyingPlane.setPadding(plane.getPaddingLeft(), plane.getPaddingTop(), plane.getPaddingRight(), plane.getPaddingBottom());
        flyingPlane.setImageDrawable(plane instanceof ImageView ? ((ImageView) plane).getDrawable() : null);
        Drawable background = plane.getBackground();
        if (background != null && background.getConstantState() != null) {
            flyingPlane.setBackground(background.getConstantState().newDrawable().mutate());
        }
        flyingPlane.setElevation(UiKit.dp(requireContext(), 12));
        return flyingPlane;
    }
    /**
     * Totals and average go over every wish, while only wishes whose normalized status matches the
     * filter enter the list. The rate is an integer average of progress: progress 30, 45 and 100
     * give 175 / 3 = 58, shown as "58%"; an empty store shows "0%" instead of dividing by zero.
     */
    private void renderList() {
        int total = AppData.wishes.size();
        filteredWishes.clear();
        int done = 0;
        int progressSum = 0;
        for (Wish wish : AppData.wishes) {
            String status = AppData.normalStatus(wish.status);
            if ("已实现".equals(status)) done++;
            progressSum += wish.progress;
            if ("全部".equals(currentStatus) || currentStatus.equals(status)) filteredWishes.add(wish);
        }
        heroTotal.setText(String.valueOf(total));
        heroDone.setText(String.valueOf(done));
        heroRate.setText(total == 0 ? "0%" : (progressSum / total) + "%");
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Nothing is deleted unless the positive button is pressed; afterwards the list and figures
     * are recomputed from AppData.
     */
    private void confirmDeleteWish(Wish wish) {
        new AlertDialog.Builder(requireContext())
                .setTitle("删除心愿")
                .setMessage("确认删除这个心愿？删除后无法恢复。")
                .setPositiveButton("删除", (dialog, which) -> {
                    AppData.deleteWish(requireContext(), wish.id);
                    renderList();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

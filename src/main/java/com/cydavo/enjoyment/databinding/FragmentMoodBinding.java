/*
 * Gives typed access to ten views of the fragment_mood layout, among them the custom SunRayView, a
 * RecyclerView, a filter Spinner and several TextViews. inflate builds the layout and defers to
 * bind, which resolves every child by ID in a fixed order. Only when all ten are found does it
 * construct the binding, so each public field is non-null for the binding's lifetime.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.view.SunRayView;

public final class FragmentMoodBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot returns this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout breathCard;

  @NonNull
  public final Button btnAddMood;

  @NonNull
  public final TextView heroMoodAvg;

  @NonNull
  public final TextView heroMoodCount;

  @NonNull
  public final RecyclerView listMoods;

  @NonNull
  public final Spinner spinnerMoodFilter;

  @NonNull
  public final SunRayView sunRayView;

  @NonNull
  public final TextView textBreathCircle;

  @NonNull
  public final TextView textBreathHint;

  @NonNull
  public final TextView textBreathPhase;

  private FragmentMoodBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout breathCard,
      @NonNull Button btnAddMood, @NonNull TextView heroMoodAvg, @NonNull TextView heroMoodCount,
      @NonNull RecyclerView listMoods, @NonNull Spinner spinnerMoodFilter,
      @NonNull SunRayView sunRayView, @NonNull TextView textBreathCircle,
      @NonNull TextView textBreathHint, @NonNull TextView textBreathPhase) {
    this.rootView = rootView;
    this.breathCard = breathCard;
    this.btnAddMood = btnAddMood;
    this.heroMoodAvg = heroMoodAvg;
    this.heroMoodCount = heroMoodCount;
    this.listMoods = listMoods;
    this.spinnerMoodFilter = spinnerMoodFilter;
    this.sunRayView = sunRayView;
    this.textBreathCircle = textBreathCircle;
    this.textBreathHint = textBreathHint;
    this.textBreathPhase = textBreathPhase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, so the
    // root's own layout_ attributes are dropped. Use the three-argument form when a container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching is done by hand so the returned
    // root is the inflated view itself. attachToParent true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoodBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block leaves it
    // naming the absent view. The checks run in field order, and the first miss stops the rest.
    missingId: {
      id = R.id.breath_card;
      LinearLayout breathCard = ViewBindings.findChildViewById(rootView, id);
      if (breathCard == null) {
        break missingId;
      }

      id = R.id.btn_add_mood;
      Button btnAddMood = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMood == null) {
        break missingId;
      }

      id = R.id.hero_mood_avg;
      TextView heroMoodAvg = ViewBindings.findChildViewById(rootView, id);
      if (heroMoodAvg == null) {
        break missingId;
      }

      id = R.id.hero_mood_count;
      TextView heroMoodCount = ViewBindings.findChildViewById(rootView, id);
      if (heroMoodCount == null) {
        break missingId;
      }

      id = R.id.list_moods;
      RecyclerView listMoods = ViewBindings.findChildViewById(rootView, id);
      if (listMoods == null) {
        break missingId;
      }

      id = R.id.spinner_mood_filter;
      Spinner spinnerMoodFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMoodFilter == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the variable's type. A view with
      // this ID that is not a SunRayView therefore raises ClassCastException rather than returning
      // null.
      id = R.id.sun_ray_view;
      SunRayView sunRayView = ViewBindings.findChildViewById(rootView, id);
      if (sunRayView == null) {
        break missingId;
      }

      id = R.id.text_breath_circle;
      TextView textBreathCircle = ViewBindings.findChildViewById(rootView, id);
      if (textBreathCircle == null) {
        break missingId;
      }

      id = R.id.text_breath_hint;
      TextView textBreathHint = ViewBindings.findChildViewById(rootView, id);
      if (textBreathHint == null) {
        break missingId;
      }

      id = R.id.text_breath_phase;
      TextView textBreathPhase = ViewBindings.findChildViewById(rootView, id);
      if (textBreathPhase == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast to FrameLayout, which fails if bind got
      // another view type.
      return new FragmentMoodBinding((FrameLayout) rootView, breathCard, btnAddMood, heroMoodAvg,
          heroMoodCount, listMoods, spinnerMoodFilter, sunRayView, textBreathCircle,
          textBreathHint, textBreathPhase);
    }
    // getResourceName expands the integer ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

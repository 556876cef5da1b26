/*
 * Gives typed access to ten views of the fragment_wish layout, including the custom
 * MeteorShowerView, an ImageView, three TextViews under the hero_wish_ IDs and a nested
 * FrameLayout. The two inflate overloads share one path into bind, which resolves each child by ID
 * in order. The first missing ID aborts with NullPointerException; otherwise every field is filled
 * and non-null.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.view.MeteorShowerView;

public final class FragmentWishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddWish;

  @NonNull
  public final TextView heroWishDone;

  @NonNull
  public final TextView heroWishRate;

  @NonNull
  public final TextView heroWishTotal;

  @NonNull
  public final RecyclerView listWishes;

  @NonNull
  public final MeteorShowerView meteorShower;

  @NonNull
  public final ImageView planeIcon;

  @NonNull
  public final Spinner spinnerWishFilter;

  @NonNull
  public final TextView textFlyHint;

  /**
   * A FrameLayout found beneath the root; it is a separate view from rootView even though both
   * have the same type.
   */
  @NonNull
  public final FrameLayout wishHero;

  private FragmentWishBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddWish,
      @NonNull TextView heroWishDone, @NonNull TextView heroWishRate, @NonNull TextView heroWishTotal,
      @NonNull RecyclerView listWishes, @NonNull MeteorShowerView meteorShower,
      @NonNull ImageView planeIcon, @NonNull Spinner spinnerWishFilter,
      @NonNull TextView textFlyHint, @NonNull FrameLayout wishHero) {
    this.rootView = rootView;
    this.btnAddWish = btnAddWish;
    this.heroWishDone = heroWishDone;
    this.heroWishRate = heroWishRate;
    this.heroWishTotal = heroWishTotal;
    this.listWishes = listWishes;
    this.meteorShower = meteorShower;
    this.planeIcon = planeIcon;
    this.spinnerWishFilter = spinnerWishFilter;
    this.textFlyHint = textFlyHint;
    this.wishHero = wishHero;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without parent-derived layout
    // parameters, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. Attachment is manual so the inflater hands back
    // the layout root, not the parent. Passing true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Setting id before each lookup means the break carries out the ID that failed. With
    // plane_icon and wish_hero both absent, the message names plane_icon because it is checked
    // first.
    missingId: {
      id = R.id.btn_add_wish;
      Button btnAddWish = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWish == null) {
        break missingId;
      }

      id = R.id.hero_wish_done;
      TextView heroWishDone = ViewBindings.findChildViewById(rootView, id);
      if (heroWishDone == null) {
        break missingId;
      }

      id = R.id.hero_wish_rate;
      TextView heroWishRate = ViewBindings.findChildViewById(rootView, id);
      if (heroWishRate == null) {
        break missingId;
      }

      id = R.id.hero_wish_total;
      TextView heroWishTotal = ViewBindings.findChildViewById(rootView, id);
      if (heroWishTotal == null) {
        break missingId;
      }

      id = R.id.list_wishes;
      RecyclerView listWishes = ViewBindings.findChildViewById(rootView, id);
      if (listWishes == null) {
        break missingId;
      }

      id = R.id.meteor_shower;
      // The result is cast to MeteorShowerView through the generic lookup; a view of another class
      // with this ID throws ClassCastException.
      MeteorShowerView meteorShower = ViewBindings.findChildViewById(rootView, id);
      if (meteorShower == null) {
        break missingId;
      }

      id = R.id.plane_icon;
      ImageView planeIcon = ViewBindings.findChildViewById(rootView, id);
      if (planeIcon == null) {
        break missingId;
      }

      id = R.id.spinner_wish_filter;
      Spinner spinnerWishFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWishFilter == null) {
        break missingId;
      }

      id = R.id.text_fly_hint;
      TextView textFlyHint = ViewBindings.findChildViewById(rootView, id);
      if (textFlyHint == null) {
        break missingId;
      }

      id = R.id.wish_hero;
      FrameLayout wishHero = ViewBindings.findChildViewById(rootView, id);
      if (wishHero == null) {
        break missingId;
      }

      // The root cast requires bind to have been given a FrameLayout; anything else throws
      // ClassCastException.
      return new FragmentWishBinding((FrameLayout) rootView, btnAddWish, heroWishDone, heroWishRate,
          heroWishTotal, listWishes, meteorShower, planeIcon, spinnerWishFilter, textFlyHint,
          wishHero);
    }
    // Only reached by a break; getResourceName gives the full resource name for the ID that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the view references for the "mine" page layout, a plain title TextView and four
 * EasyTextView entries, on top of ViewDataBinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with fragment_mine, and both bind overloads in
 * ViewDataBinding.bind. The forms without a component use DataBindingUtil's default one, so
 * ordinary callers pass only an inflater or a view.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.easyview.EasyTextView;
import com.cydavo.enjoyment.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final EasyTextView tvDqbb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EasyTextView tvTs;

  @NonNull
  public final EasyTextView tvYhxy;

  @NonNull
  public final EasyTextView tvYsxy;

  /**
   * Called by a subclass with the views it mapped; the base class keeps the root and the local
   * field count.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTextView tvDqbb, TextView tvTitle, EasyTextView tvTs, EasyTextView tvYhxy,
      EasyTextView tvYsxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDqbb = tvDqbb;
    this.tvTitle = tvTitle;
    this.tvTs = tvTs;
    this.tvYhxy = tvYhxy;
    this.tvYsxy = tvYsxy;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on to the library unchanged.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the default-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree coming from fragment_mine, since the library picks the
    // binding class by layout ID.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

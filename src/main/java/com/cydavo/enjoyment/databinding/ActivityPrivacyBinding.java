/*
 * Declares the view references for the privacy page layout (a progress bar, a title bar and a web
 * view) on top of ViewDataBinding, which owns the root view and the binding component. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the activity_privacy layout, and
 * both bind overloads end in ViewDataBinding.bind. The shorter forms fill in DataBindingUtil's
 * default component, so callers normally need not supply one.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.base.TopTitleBar;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbWebView;

  @NonNull
  public final TopTitleBar topTitleBar;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass in the views they found, and _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbWebView, TopTitleBar topTitleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbWebView = pbWebView;
    this.topTitleBar = topTitleBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a binding for the given layout ID; the cast relies on the view
    // tree having come from activity_privacy.
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}

/*
 * Abstract binding for the splash layout that keeps its FrameLayout container as a final field; a
 * subclass finds the container in the inflated tree and passes it in.
 */
package com.cydavo.enjoyment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for R.layout.activity_splash; ActivitySplashBindingImpl fills it.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout splashContainer;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here, so the field is never null after construction.
    this.splashContainer = splashContainer;
  }
}

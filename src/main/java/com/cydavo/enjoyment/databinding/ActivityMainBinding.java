/*
 * Abstract binding for the main screen's layout that keeps the bottom navigation view as a final
 * field; a subclass finds that view in the inflated tree and passes it to the constructor.
 */
package com.cydavo.enjoyment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Data binding base for R.layout.activity_main; ActivityMainBindingImpl fills it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields; the view
   * arrives already found.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
  }
}

/*
 * Holds typed references to the views of the top bar layout (an image view, a linear layout and
 * two text views) and offers static ways to obtain them. The inflate overloads build
 * R.layout.layout_top_bar through ViewDataBinding.inflateInternal, and bind wraps a view that
 * already exists. The overloads without a component pass DataBindingUtil.getDefaultComponent(), so
 * each path ends in the matching component-taking method.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydavo.enjoyment.R;

public abstract class LayoutTopBarBinding extends ViewDataBinding {
    @NonNull

    public final ImageView ivBack;
    @NonNull

    public final LinearLayout llContainer;
    @NonNull

    public final TextView statusBar;
    @NonNull

    public final TextView tvTitle;

    /**
     * Passes the component, root and _localFieldCount on to ViewDataBinding unchanged, then stores
     * the views it is handed; being protected, it is reached only through subclasses.
     */
    protected LayoutTopBarBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ImageView ivBack, @NonNull LinearLayout llContainer,
            @NonNull TextView statusBar, @NonNull TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llContainer = llContainer;
        this.statusBar = statusBar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root LayoutInflater ignores attachToRoot, so the layout comes back detached.
        return ViewDataBinding.<LayoutTopBarBinding>inflateInternal(inflater, R.layout.layout_top_bar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must add getRoot() to a hierarchy itself.
        return ViewDataBinding.<LayoutTopBarBinding>inflateInternal(inflater, R.layout.layout_top_bar, null, false, component);
    }

    @NonNull
    public static LayoutTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTopBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's binding is for layout_top_bar, which is the layout
        // id passed to the lookup.
        return (LayoutTopBarBinding) bind(component, view, R.layout.layout_top_bar);
    }
}

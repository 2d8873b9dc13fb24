/*
 * Wraps the activity_select_site layout, whose root is itself the FrameLayout exposed as
 * siteListFragment. bind does no child lookup; it only casts the root, so both fields refer to one
 * view.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennovex.zennovex.R;

public final class ActivitySelectSiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout siteListFragment;

  private ActivitySelectSiteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout siteListFragment) {
    this.rootView = rootView;
    this.siteListFragment = siteListFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent by hand; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_select_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSiteBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below without error and yield a binding
    // holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a FrameLayout; any other type throws ClassCastException.
    FrameLayout siteListFragment = (FrameLayout) rootView;

    return new ActivitySelectSiteBinding((FrameLayout) rootView, siteListFragment);
  }
}

/*
 * View binding for activity_basic_fragment: a FrameLayout root, also exposed as rootLayout, that
 * holds one required descendant with id fragment.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;

public final class ActivityBasicFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout rootLayout;

  private ActivityBasicFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragment, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_basic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicFragmentBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; a missing fragment throws at once,
    // naming the id's resource name.
    FrameLayout fragment = ViewBindings.findChildViewById(rootView, R.id.fragment);
    if (fragment == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is reused as rootLayout without a search. A root that is not a FrameLayout makes
    // this cast throw ClassCastException.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new ActivityBasicFragmentBinding((FrameLayout) rootView, fragment, rootLayout);
  }
}

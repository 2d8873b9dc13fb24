/*
 * Binds the activity_equipment_list layout, whose root is a single FrameLayout exposed both by
 * getRoot and as the fragment field. There are no child lookups, so bind cannot report a missing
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

public final class ActivityEquipmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  private ActivityEquipmentListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_equipment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentListBinding bind(@NonNull View rootView) {
    // With no child lookups, this null test and the FrameLayout cast below are the only checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragment is the root itself, not a child, so the fragment field and getRoot return the same
    // object.
    FrameLayout fragment = (FrameLayout) rootView;

    return new ActivityEquipmentListBinding((FrameLayout) rootView, fragment);
  }
}

/*
 * Wraps the activity_vehicle_list layout, whose only view is its root FrameLayout. bind looks up
 * no child ids; it casts the root and stores it twice, as rootView and as vehicleListFragment.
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

public final class ActivityVehicleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout vehicleListFragment;

  private ActivityVehicleListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout vehicleListFragment) {
    this.rootView = rootView;
    this.vehicleListFragment = vehicleListFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleListBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null view would give a binding whose
    // fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the fragment container; a root of another type throws
    // ClassCastException here.
    FrameLayout vehicleListFragment = (FrameLayout) rootView;

    return new ActivityVehicleListBinding((FrameLayout) rootView, vehicleListFragment);
  }
}

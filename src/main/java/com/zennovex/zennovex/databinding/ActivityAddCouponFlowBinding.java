/*
 * View binding for the activity_add_coupon_flow layout. inflate builds the view tree, and bind
 * looks up five required descendants by id. If one is absent, bind throws with that view's
 * resource name. The root FrameLayout is exposed both by getRoot() and as the rootLayout field,
 * without a lookup.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityAddCouponFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperButton confirmButton;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SuperTextView subtitle;

  @NonNull
  public final LinearLayout vehicleLayout;

  @NonNull
  public final FrameLayout vehicleListContainer;

  private ActivityAddCouponFlowBinding(@NonNull FrameLayout rootView,
      @NonNull SuperButton confirmButton, @NonNull FrameLayout fragment,
      @NonNull FrameLayout rootLayout, @NonNull SuperTextView subtitle,
      @NonNull LinearLayout vehicleLayout, @NonNull FrameLayout vehicleListContainer) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.fragment = fragment;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.vehicleLayout = vehicleLayout;
    this.vehicleListContainer = vehicleListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCouponFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCouponFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the layout's own root is returned and passed
    // to bind; the parent still supplies layout params. When attachToParent is true, the view is
    // added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_add_coupon_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCouponFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view, in
    // the order confirm_button, fragment, subtitle, vehicle_layout, vehicle_list_container.
    // Example: if fragment and subtitle are both absent, the block stops at fragment and only
    // fragment is reported.
    missingId: {
      id = R.id.confirm_button;
      SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // The root is its own rootLayout, so there is no search. This cast throws ClassCastException
      // if the inflated root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.subtitle;
      SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.vehicle_layout;
      LinearLayout vehicleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_list_container;
      FrameLayout vehicleListContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListContainer == null) {
        break missingId;
      }

      return new ActivityAddCouponFlowBinding((FrameLayout) rootView, confirmButton, fragment,
          rootLayout, subtitle, vehicleLayout, vehicleListContainer);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

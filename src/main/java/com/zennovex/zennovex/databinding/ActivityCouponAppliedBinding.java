/*
 * Binds the activity_coupon_applied layout: a LinearLayout root with a confirm button and a
 * subtitle. inflate loads the layout and passes its root to bind. bind looks up both children,
 * exposes the root a second time as rootLayout, and throws naming the first absent child.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityCouponAppliedBinding implements ViewBinding {
  /**
   * Backs getRoot; rootLayout refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton confirmButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SuperTextView subtitle;

  private ActivityCouponAppliedBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton confirmButton, @NonNull LinearLayout rootLayout,
      @NonNull SuperTextView subtitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout parameters during inflation, then adds root to it when asked. That
   * step needs a non-null parent.
   */
  @NonNull
  public static ActivityCouponAppliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponAppliedBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.confirm_button;
      SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // rootLayout is the root cast, not a child lookup, so it cannot be missing. A root that is
      // not a LinearLayout throws ClassCastException instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.subtitle;
      SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ActivityCouponAppliedBinding((LinearLayout) rootView, confirmButton, rootLayout,
          subtitle);
    }
    // id still holds the ID whose lookup failed, either confirm_button or subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

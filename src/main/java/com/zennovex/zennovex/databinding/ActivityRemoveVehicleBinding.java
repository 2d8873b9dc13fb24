/*
 * Binds the remove-vehicle screen: a LinearLayout root holding an info text, a cancel subscription
 * button and a RecyclerView list. Both inflate overloads end in bind, which finds each child by id
 * and returns the binding only if all three exist.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityRemoveVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView cancelInfo;

  @NonNull
  public final SuperButton cancelSubscriptionButton;

  @NonNull
  public final RecyclerView list;

  private ActivityRemoveVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView cancelInfo, @NonNull SuperButton cancelSubscriptionButton,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.cancelInfo = cancelInfo;
    this.cancelSubscriptionButton = cancelSubscriptionButton;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent when asked; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.activity_remove_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel_info, cancel_subscription_button, list, with id set before
    // each, so a break leaves it at the first missing child. Example: if only the list is absent,
    // the message names the list id.
    missingId: {
      id = R.id.cancel_info;
      SuperTextView cancelInfo = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfo == null) {
        break missingId;
      }

      id = R.id.cancel_subscription_button;
      SuperButton cancelSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityRemoveVehicleBinding((LinearLayout) rootView, cancelInfo,
          cancelSubscriptionButton, list);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

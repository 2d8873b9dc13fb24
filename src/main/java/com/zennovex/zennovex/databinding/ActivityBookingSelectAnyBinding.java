/*
 * Binds the activity_booking_select_any layout, whose LinearLayout root holds a done button, a
 * selection container and a subtitle. inflate loads the layout and passes its root to bind. bind
 * looks up the three children, reuses the root as the rootView field and builds the binding. An
 * absent child makes bind throw with that child's resource name.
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

public final class ActivityBookingSelectAnyBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; this one backs getRoot.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SuperButton buttonDone;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout selectionContainer;

  @NonNull
  public final SuperTextView subtitle;

  private ActivityBookingSelectAnyBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton buttonDone, @NonNull LinearLayout rootView2,
      @NonNull FrameLayout selectionContainer, @NonNull SuperTextView subtitle) {
    this.rootView_ = rootView;
    this.buttonDone = buttonDone;
    this.rootView = rootView2;
    this.selectionContainer = selectionContainer;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBookingSelectAnyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it by hand
   * after inflating with attachToRoot false.
   */
  @NonNull
  public static ActivityBookingSelectAnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_booking_select_any, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingSelectAnyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Checks run button_done, selection_container, subtitle. If button_done and subtitle are both
    // missing, the message names button_done.
    missingId: {
      id = R.id.button_done;
      SuperButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // No lookup here: the root becomes the rootView field. A root that is not a LinearLayout
      // throws ClassCastException at this point, before selection_container is checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.selection_container;
      FrameLayout selectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ActivityBookingSelectAnyBinding((LinearLayout) rootView, buttonDone, rootView2,
          selectionContainer, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

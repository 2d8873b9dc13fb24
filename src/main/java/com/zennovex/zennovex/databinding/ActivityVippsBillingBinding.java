/*
 * Wraps a billing screen's layout whose ConstraintLayout root holds a subtitle, a description, a
 * continue button and an info button. bind finds the children by id and exposes the root both
 * through getRoot() and as rootLayout. The first missing id aborts binding with a
 * NullPointerException that names it.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityVippsBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton continueButton;

  @NonNull
  public final SuperTextView description;

  @NonNull
  public final SuperButton infoButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SuperTextView subtitle;

  /**
   * Only bind constructs instances, after each lookup has succeeded.
   */
  private ActivityVippsBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton continueButton, @NonNull SuperTextView description,
      @NonNull SuperButton infoButton, @NonNull ConstraintLayout rootLayout,
      @NonNull SuperTextView subtitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.description = description;
    this.infoButton = infoButton;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVippsBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVippsBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only through addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_vipps_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVippsBillingBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the error names the first view found missing, e.g.
    // info_button when the two before it exist.
    missingId: {
      id = R.id.continue_button;
      SuperButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description;
      SuperTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info_button;
      SuperButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a looked-up child, so it needs no null check; a
      // root of the wrong type throws ClassCastException here, before subtitle is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ActivityVippsBillingBinding((ConstraintLayout) rootView, continueButton,
          description, infoButton, rootLayout, subtitle);
    }
    // Turns the failed id into its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

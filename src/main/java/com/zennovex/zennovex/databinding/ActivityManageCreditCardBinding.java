/*
 * Gives typed access to the views of the activity_manage_credit_card layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind, which
 * resolves every required child by resource ID and only then calls the private constructor, so an
 * instance never holds a null view. The scan_button view is wrapped in a ScanCardButtonBinding
 * instead of being stored directly.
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

import com.stripe.android.view.CardInputWidget;
import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityManageCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView chargeInfo;

  @NonNull
  public final CardInputWidget creditCardForm;

  @NonNull
  public final LinearLayout creditCardLayout;

  @NonNull
  public final SuperButton doneButton;

  @NonNull
  public final SuperButton nextButton;

  @NonNull
  public final SuperTextView optionalEncouragement;

  @NonNull
  public final SuperTextView optionalTitle;

  @NonNull
  public final SuperTextView optionalUsageInfo;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScanCardButtonBinding scanButton;

  @NonNull
  public final SuperTextView subtitle;

  private ActivityManageCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView chargeInfo, @NonNull CardInputWidget creditCardForm,
      @NonNull LinearLayout creditCardLayout, @NonNull SuperButton doneButton,
      @NonNull SuperButton nextButton, @NonNull SuperTextView optionalEncouragement,
      @NonNull SuperTextView optionalTitle, @NonNull SuperTextView optionalUsageInfo,
      @NonNull LinearLayout rootLayout, @NonNull ScanCardButtonBinding scanButton,
      @NonNull SuperTextView subtitle) {
    this.rootView = rootView;
    this.chargeInfo = chargeInfo;
    this.creditCardForm = creditCardForm;
    this.creditCardLayout = creditCardLayout;
    this.doneButton = doneButton;
    this.nextButton = nextButton;
    this.optionalEncouragement = optionalEncouragement;
    this.optionalTitle = optionalTitle;
    this.optionalUsageInfo = optionalUsageInfo;
    this.rootLayout = rootLayout;
    this.scanButton = scanButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, because attaching here would make
    // inflate return the parent instead of the layout root; passing parent still lets the inflater
    // apply layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_manage_credit_card, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it holding the
    // first missing view's ID in the order below; if both charge_info and subtitle were absent,
    // charge_info is the one reported.
    missingId: {
      id = R.id.charge_info;
      SuperTextView chargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (chargeInfo == null) {
        break missingId;
      }

      id = R.id.credit_card_form;
      CardInputWidget creditCardForm = ViewBindings.findChildViewById(rootView, id);
      if (creditCardForm == null) {
        break missingId;
      }

      id = R.id.credit_card_layout;
      LinearLayout creditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.done_button;
      SuperButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      SuperButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.optional_encouragement;
      SuperTextView optionalEncouragement = ViewBindings.findChildViewById(rootView, id);
      if (optionalEncouragement == null) {
        break missingId;
      }

      id = R.id.optional_title;
      SuperTextView optionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionalTitle == null) {
        break missingId;
      }

      id = R.id.optional_usage_info;
      SuperTextView optionalUsageInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionalUsageInfo == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root itself is taken by cast, which
      // throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scan_button;
      View scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }
      // Resolving the views inside scan_button is left to the nested binding's own bind.
      ScanCardButtonBinding binding_scanButton = ScanCardButtonBinding.bind(scanButton);

      id = R.id.subtitle;
      SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ActivityManageCreditCardBinding((LinearLayout) rootView, chargeInfo,
          creditCardForm, creditCardLayout, doneButton, nextButton, optionalEncouragement,
          optionalTitle, optionalUsageInfo, rootLayout, binding_scanButton, subtitle);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

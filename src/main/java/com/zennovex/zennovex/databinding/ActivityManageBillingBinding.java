/*
 * Binds the billing-management layout, a ScrollView root with a billing-type input, a credit-card
 * button, an edit label and an edit layout, to typed fields. inflate produces the tree and
 * delegates to bind, which resolves the four views in field order and throws naming the first
 * absent id. A successful bind returns a holder whose getRoot gives back the ScrollView.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.NamedTextInputView;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityManageBillingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NamedTextInputView billingType;

  @NonNull
  public final SuperButton creditCard;

  @NonNull
  public final SuperTextView editLabel;

  /**
   * Found as a child by id, unlike the root, which bind takes by cast.
   */
  @NonNull
  public final ConstraintLayout editLayout;

  private ActivityManageBillingBinding(@NonNull ScrollView rootView,
      @NonNull NamedTextInputView billingType, @NonNull SuperButton creditCard,
      @NonNull SuperTextView editLabel, @NonNull ConstraintLayout editLayout) {
    this.rootView = rootView;
    this.billingType = billingType;
    this.creditCard = creditCard;
    this.editLabel = editLabel;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only below and only on request; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_manage_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageBillingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // If edit_label and edit_layout are both absent, only edit_label is reported.
    missingId: {
      id = R.id.billing_type;
      NamedTextInputView billingType = ViewBindings.findChildViewById(rootView, id);
      if (billingType == null) {
        break missingId;
      }

      id = R.id.credit_card;
      SuperButton creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.edit_label;
      SuperTextView editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that is not a ScrollView throws
      // ClassCastException only when no view is missing.
      return new ActivityManageBillingBinding((ScrollView) rootView, billingType, creditCard,
          editLabel, editLayout);
    }
    // The message shows the resource name of the failing id, such as the credit_card entry, rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

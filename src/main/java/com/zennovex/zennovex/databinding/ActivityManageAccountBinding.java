/*
 * Binds the account-management layout, a ScrollView holding many input, switch and button views,
 * to typed fields. The inflate overloads inflate the layout and hand it to bind, and bind may also
 * take a tree inflated elsewhere. bind resolves all seventeen children by id in alphabetical order
 * of their fields, stops at the first absent one, and throws with its resource name. The private
 * constructor runs only when every lookup succeeds, so every field of a returned binding is
 * non-null. The fields are final, so a binding keeps referring to the views of the one tree it was
 * built from.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.NamedTextInputView;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperSwitch;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityManageAccountBinding implements ViewBinding {
  /**
   * Never looked up by id; bind takes the given view itself as this root by cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NamedTextInputView billingEmail;

  @NonNull
  public final NamedTextInputView businessId;

  @NonNull
  public final NamedTextInputView companyName;

  @NonNull
  public final NamedTextInputView email;

  @NonNull
  public final NamedTextInputView firstName;

  @NonNull
  public final NamedTextInputView lastName;

  @NonNull
  public final SuperButton manageUsersButton;

  /**
   * Held apart from manageUsersButton under its own id, so the layout must define both.
   */
  @NonNull
  public final LinearLayout manageUsersButtonContainer;

  @NonNull
  public final LinearLayout marketingEnabledContainer;

  @NonNull
  public final SuperTextView marketingTitle;

  @NonNull
  public final NamedTextInputView phoneNumber;

  @NonNull
  public final LinearLayout receiptDeliveryMethodContainer;

  @NonNull
  public final SuperSwitch receiveEmailMarketing;

  /**
   * Typed as the library SwitchButton, unlike the two marketing switches; the view carrying this
   * id must be compatible with that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton receiveEmailReceipts;

  @NonNull
  public final SuperSwitch receiveSmsMarketing;

  @NonNull
  public final SuperTextView requestToForgetButton;

  @NonNull
  public final NamedTextInputView zipCode;

  /**
   * Parameter order matches the field order and the call in bind, so a new view must go in the
   * same position in all three places or arguments of the same type can be swapped silently.
   */
  private ActivityManageAccountBinding(@NonNull ScrollView rootView,
      @NonNull NamedTextInputView billingEmail, @NonNull NamedTextInputView businessId,
      @NonNull NamedTextInputView companyName, @NonNull NamedTextInputView email,
      @NonNull NamedTextInputView firstName, @NonNull NamedTextInputView lastName,
      @NonNull SuperButton manageUsersButton,
      @NonNull LinearLayout manageUsersButtonContainer,
      @NonNull LinearLayout marketingEnabledContainer, @NonNull SuperTextView marketingTitle,
      @NonNull NamedTextInputView phoneNumber,
      @NonNull LinearLayout receiptDeliveryMethodContainer,
      @NonNull SuperSwitch receiveEmailMarketing, @NonNull SwitchButton receiveEmailReceipts,
      @NonNull SuperSwitch receiveSmsMarketing, @NonNull SuperTextView requestToForgetButton,
      @NonNull NamedTextInputView zipCode) {
    this.rootView = rootView;
    this.billingEmail = billingEmail;
    this.businessId = businessId;
    this.companyName = companyName;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.manageUsersButton = manageUsersButton;
    this.manageUsersButtonContainer = manageUsersButtonContainer;
    this.marketingEnabledContainer = marketingEnabledContainer;
    this.marketingTitle = marketingTitle;
    this.phoneNumber = phoneNumber;
    this.receiptDeliveryMethodContainer = receiptDeliveryMethodContainer;
    this.receiveEmailMarketing = receiveEmailMarketing;
    this.receiveEmailReceipts = receiveEmailReceipts;
    this.receiveSmsMarketing = receiveSmsMarketing;
    this.requestToForgetButton = requestToForgetButton;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so adding happens only below on request; a true flag with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAccountBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // With seventeen checks in sequence, each failure names only the first id met, so a layout
    // missing several ids shows them one per run.
    missingId: {
      id = R.id.billing_email;
      NamedTextInputView billingEmail = ViewBindings.findChildViewById(rootView, id);
      if (billingEmail == null) {
        break missingId;
      }

      id = R.id.business_id;
      NamedTextInputView businessId = ViewBindings.findChildViewById(rootView, id);
      if (businessId == null) {
        break missingId;
      }

      id = R.id.company_name;
      NamedTextInputView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // R.id entries share one namespace across layouts, and another layout also uses an email id
      // for a different view type; the search here covers only the tree passed in, so it finds the
      // NamedTextInputView.
      id = R.id.email;
      NamedTextInputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      NamedTextInputView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      NamedTextInputView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.manage_users_button;
      SuperButton manageUsersButton = ViewBindings.findChildViewById(rootView, id);
      if (manageUsersButton == null) {
        break missingId;
      }

      id = R.id.manage_users_button_container;
      LinearLayout manageUsersButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageUsersButtonContainer == null) {
        break missingId;
      }

      id = R.id.marketing_enabled_container;
      LinearLayout marketingEnabledContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketingEnabledContainer == null) {
        break missingId;
      }

      id = R.id.marketing_title;
      SuperTextView marketingTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingTitle == null) {
        break missingId;
      }

      // The phone_number id is shared with another layout in the same way; only this tree is
      // searched.
      id = R.id.phone_number;
      NamedTextInputView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.receipt_delivery_method_container;
      LinearLayout receiptDeliveryMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptDeliveryMethodContainer == null) {
        break missingId;
      }

      id = R.id.receive_email_marketing;
      SuperSwitch receiveEmailMarketing = ViewBindings.findChildViewById(rootView, id);
      if (receiveEmailMarketing == null) {
        break missingId;
      }

      id = R.id.receive_email_receipts;
      SwitchButton receiveEmailReceipts = ViewBindings.findChildViewById(rootView, id);
      if (receiveEmailReceipts == null) {
        break missingId;
      }

      id = R.id.receive_sms_marketing;
      SuperSwitch receiveSmsMarketing = ViewBindings.findChildViewById(rootView, id);
      if (receiveSmsMarketing == null) {
        break missingId;
      }

      id = R.id.request_to_forget_button;
      SuperTextView requestToForgetButton = ViewBindings.findChildViewById(rootView, id);
      if (requestToForgetButton == null) {
        break missingId;
      }

      id = R.id.zip_code;
      NamedTextInputView zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // The root is cast only here, after all seventeen lookups, so a root of the wrong type
      // surfaces as ClassCastException only when no view is missing.
      return new ActivityManageAccountBinding((ScrollView) rootView, billingEmail, businessId,
          companyName, email, firstName, lastName, manageUsersButton, manageUsersButtonContainer,
          marketingEnabledContainer, marketingTitle, phoneNumber, receiptDeliveryMethodContainer,
          receiveEmailMarketing, receiveEmailReceipts, receiveSmsMarketing, requestToForgetButton,
          zipCode);
    }
    // Converts the failing id to its resource name, such as the zip_code entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

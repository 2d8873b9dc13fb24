/*
 * Gives typed access to the views of the activity_manage_user layout: four NamedTextInputView
 * fields, a title and a done button under a LinearLayout root. inflate builds the tree and hands
 * it to bind, which finds each child by ID and throws if any one is absent, so every field of a
 * constructed instance is non-null.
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
import com.zennovex.zennovex.views.NamedTextInputView;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityManageUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton doneButton;

  @NonNull
  public final NamedTextInputView email;

  @NonNull
  public final NamedTextInputView firstName;

  @NonNull
  public final NamedTextInputView lastName;

  @NonNull
  public final NamedTextInputView phoneNumber;

  @NonNull
  public final SuperTextView title;

  private ActivityManageUserBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton doneButton, @NonNull NamedTextInputView email,
      @NonNull NamedTextInputView firstName, @NonNull NamedTextInputView lastName,
      @NonNull NamedTextInputView phoneNumber, @NonNull SuperTextView title) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.phoneNumber = phoneNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so bind gets the layout root
    // even when attachToParent is true; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_manage_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageUserBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it at the first missing view,
    // checked in the order done_button, email, first_name, last_name, phone_number, title.
    missingId: {
      id = R.id.done_button;
      SuperButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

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

      id = R.id.phone_number;
      NamedTextInputView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      SuperTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // all six children were found.
      return new ActivityManageUserBinding((LinearLayout) rootView, doneButton, email, firstName,
          lastName, phoneNumber, title);
    }
    // Only a failed lookup reaches here; the message carries the resource name of id, such as
    // package:id/email when the email view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two text views of the login-not-allowed layout under a RelativeLayout root. inflate
 * delegates to bind, which resolves email and then phone_number by id and throws a
 * NullPointerException naming the first absent one. Otherwise it returns a holder whose getRoot
 * yields the RelativeLayout.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityLoginNotAllowedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperTextView email;

  @NonNull
  public final SuperTextView phoneNumber;

  private ActivityLoginNotAllowedBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView email, @NonNull SuperTextView phoneNumber) {
    this.rootView = rootView;
    this.email = email;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNotAllowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNotAllowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so adding happens only below on request; a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_login_not_allowed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNotAllowedBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.email;
      SuperTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone_number;
      SuperTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only after both
      // lookups pass.
      return new ActivityLoginNotAllowedBinding((RelativeLayout) rootView, email, phoneNumber);
    }
    // The message carries the resource name, such as the phone_number entry, rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

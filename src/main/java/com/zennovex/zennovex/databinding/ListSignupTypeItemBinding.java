/*
 * Holds typed references to the three required children of the list_signup_type_item layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate the layout and hand its root to bind;
 * callers holding an already inflated view call bind directly. bind looks up each child by id and
 * throws if any is absent, so a constructed binding never holds a null view.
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
import com.zennovex.zennovex.views.SuperTextView;

import me.grantland.widget.AutofitLayout;

public final class ListSignupTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView detail;

  @NonNull
  public final SuperTextView title;

  @NonNull
  public final AutofitLayout titleLayout;

  private ListSignupTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView detail, @NonNull SuperTextView title,
      @NonNull AutofitLayout titleLayout) {
    this.rootView = rootView;
    this.detail = detail;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSignupTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSignupTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done with addView, so bind
    // receives the layout's own ConstraintLayout rather than parent; passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_signup_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSignupTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order detail, title, title_layout, so when several are missing the
    // exception names detail.
    missingId: {
      id = R.id.detail;
      SuperTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.title;
      SuperTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      AutofitLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires bind to receive the layout's ConstraintLayout root; any other view type
      // throws ClassCastException here.
      return new ListSignupTypeItemBinding((ConstraintLayout) rootView, detail, title,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

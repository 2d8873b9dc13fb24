/*
 * Binds the three required views of the failed-login layout and exposes its ConstraintLayout root.
 * inflate produces the tree and delegates to bind, which checks background, contentLayout and
 * createAccountButton in that order. It throws naming the first absent one, and it also accepts a
 * tree inflated by other means.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;

public final class ActivityLoginFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SuperButton createAccountButton;

  private ActivityLoginFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull LinearLayout contentLayout,
      @NonNull SuperButton createAccountButton) {
    this.rootView = rootView;
    this.background = background;
    this.contentLayout = contentLayout;
    this.createAccountButton = createAccountButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the view is added only below and only on request; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFailedBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // If content_layout and create_account_button are both absent, only content_layout appears in
    // the error.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      SuperButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ActivityLoginFailedBinding((ConstraintLayout) rootView, background, contentLayout,
          createAccountButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

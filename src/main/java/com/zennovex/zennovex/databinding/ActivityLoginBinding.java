/*
 * Binds the login layout's views to typed fields under a ConstraintLayout root. The inflate
 * overloads inflate the layout and delegate to bind, which also accepts a tree inflated by other
 * means. bind resolves six children by id in a fixed order and fails with the resource name of the
 * first absent one. Otherwise it returns a holder whose fields never change.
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
import com.zennovex.zennovex.views.SuperEditText;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * points to this same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView background;

  @NonNull
  public final SuperButton doneButton;

  @NonNull
  public final LinearLayout loginInputLayout;

  @NonNull
  public final ImageView loginLogo;

  /**
   * Same object as rootView_, filled from the cast root in bind rather than from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tryWithoutLoggingInButton;

  @NonNull
  public final SuperEditText username;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView background,
      @NonNull SuperButton doneButton, @NonNull LinearLayout loginInputLayout,
      @NonNull ImageView loginLogo, @NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tryWithoutLoggingInButton, @NonNull SuperEditText username) {
    this.rootView_ = rootView_;
    this.background = background;
    this.doneButton = doneButton;
    this.loginInputLayout = loginInputLayout;
    this.loginLogo = loginLogo;
    this.rootView = rootView;
    this.tryWithoutLoggingInButton = tryWithoutLoggingInButton;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the result is detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below so it happens only when asked; a true flag with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Because the checks run in this order, a layout missing both background and username reports
    // only background.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.done_button;
      SuperButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.login_input_layout;
      LinearLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      // Cast before the last two lookups; a root of another type throws ClassCastException here
      // only if the four views above were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.try_without_logging_in_button;
      SuperTextView tryWithoutLoggingInButton = ViewBindings.findChildViewById(rootView, id);
      if (tryWithoutLoggingInButton == null) {
        break missingId;
      }

      id = R.id.username;
      SuperEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is passed twice, once as the value getRoot returns and once as the public
      // rootView field.
      return new ActivityLoginBinding((ConstraintLayout) rootView, background, doneButton,
          loginInputLayout, loginLogo, root, tryWithoutLoggingInButton, username);
    }
    // Converts the failing id into its resource name, such as the login_logo entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_enter_login_code layout, a RelativeLayout root with a code entry field, a
 * done button and an instructions text. inflate loads the layout and hands the root to bind. bind
 * requires all three children and builds the binding from them; the root is reachable only through
 * getRoot.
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
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperEditText;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityEnterLoginCodeBinding implements ViewBinding {
  /**
   * No public field exposes the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperEditText code;

  @NonNull
  public final SuperButton doneButton;

  @NonNull
  public final SuperTextView instructions;

  private ActivityEnterLoginCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperEditText code, @NonNull SuperButton doneButton,
      @NonNull SuperTextView instructions) {
    this.rootView = rootView;
    this.code = code;
    this.doneButton = doneButton;
    this.instructions = instructions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and only added to parent afterward. attachToParent true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityEnterLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enter_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterLoginCodeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Checked in the order code, done_button, instructions. The first absent one ends the search,
    // so a layout lacking both code and instructions reports code.
    missingId: {
      id = R.id.code;
      SuperEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.done_button;
      SuperButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.instructions;
      SuperTextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Any other root type throws ClassCastException, but
      // only after all three children were found.
      return new ActivityEnterLoginCodeBinding((RelativeLayout) rootView, code, doneButton,
          instructions);
    }
    // getResourceName gives the full resource name, of the form package:id/done_button, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

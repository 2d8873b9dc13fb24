/*
 * Connects the super switch layout's label and switch (a SwitchButton from the kyleduo
 * switchbutton library) to fields under a constraint layout root. Both inflate methods lead to
 * bind, which finds label and then switch_button and fails on the first one absent.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ViewSuperSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView label;

  @NonNull
  public final SwitchButton switchButton;

  private ViewSuperSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView label, @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.label = label;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuperSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot to a container for the switch to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_super_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so when both children are missing the exception names
    // label, the first one checked.
    missingId: {
      id = R.id.label;
      SuperTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root comes last, after both children are found. So a
      // layout lacking a child reports the missing id even if the root type is also wrong.
      return new ViewSuperSwitchBinding((ConstraintLayout) rootView, label, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

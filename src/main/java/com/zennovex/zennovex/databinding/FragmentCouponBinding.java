/*
 * Binds R.layout.fragment_coupon to typed fields: a code entry field, the apply, scan and skip
 * buttons, their two containing layouts and a subtitle. inflate builds the tree and hands it to
 * bind, which resolves the seven child views by id in a fixed order and throws on the first
 * missing one. The root itself is exposed twice, as getRoot() and as rootLayout, and both refer to
 * the same ConstraintLayout.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton applyButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final SuperEditText codeEntryText;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SuperButton scanCodeButton;

  @NonNull
  public final SuperButton skipButton;

  @NonNull
  public final SuperTextView subtitle;

  private FragmentCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton applyButton, @NonNull LinearLayout buttonLayout,
      @NonNull SuperEditText codeEntryText, @NonNull LinearLayout editLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull SuperButton scanCodeButton,
      @NonNull SuperButton skipButton, @NonNull SuperTextView subtitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.buttonLayout = buttonLayout;
    this.codeEntryText = codeEntryText;
    this.editLayout = editLayout;
    this.rootLayout = rootLayout;
    this.scanCodeButton = scanCodeButton;
    this.skipButton = skipButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, parent only supplies layout params here; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, and id is overwritten before each one, so a failed
      // lookup leaves exactly its own id behind for the error.
      id = R.id.apply_button;
      SuperButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.code_entry_text;
      SuperEditText codeEntryText = ViewBindings.findChildViewById(rootView, id);
      if (codeEntryText == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of findChildViewById, which searches only the root's
      // children; a root that is not a ConstraintLayout throws a ClassCastException here, before
      // the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scan_code_button;
      SuperButton scanCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      SuperButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same instance, cast twice.
      return new FragmentCouponBinding((ConstraintLayout) rootView, applyButton, buttonLayout,
          codeEntryText, editLayout, rootLayout, scanCodeButton, skipButton, subtitle);
    }
    // getResourceName gives the qualified name, e.g.
    // "com.zennovex.zennovex:id/skip_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

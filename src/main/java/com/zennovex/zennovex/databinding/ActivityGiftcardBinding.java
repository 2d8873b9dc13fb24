/*
 * Binds the gift card layout's views to typed fields so callers reach them without repeated
 * lookups. The inflate overloads inflate the layout and pass the new tree to bind, and bind can
 * also take a tree inflated elsewhere. bind resolves each required child by id, stops at the first
 * one it cannot find, and reports it by resource name. Otherwise it builds a holder whose final
 * fields keep pointing at that one tree, with getRoot returning the top LinearLayout.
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
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperEditText;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityGiftcardBinding implements ViewBinding {
  /**
   * Backs getRoot; the public rootLayout field holds this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton applyButton;

  @NonNull
  public final SuperEditText codeEntryText;

  @NonNull
  public final SuperButton okButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SuperButton scanCodeButton;

  @NonNull
  public final SuperButton skipButton;

  @NonNull
  public final SuperTextView subtitle;

  private ActivityGiftcardBinding(@NonNull LinearLayout rootView, @NonNull SuperButton applyButton,
      @NonNull SuperEditText codeEntryText, @NonNull SuperButton okButton,
      @NonNull LinearLayout rootLayout, @NonNull SuperButton scanCodeButton,
      @NonNull SuperButton skipButton, @NonNull SuperTextView subtitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.codeEntryText = codeEntryText;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
    this.scanCodeButton = scanCodeButton;
    this.skipButton = skipButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout parameters taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so adding happens only on request just below; a true
    // flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_giftcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftcardBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so when several views are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.apply_button;
      SuperButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.code_entry_text;
      SuperEditText codeEntryText = ViewBindings.findChildViewById(rootView, id);
      if (codeEntryText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      SuperButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root is the rootLayout view, so it is cast rather than searched for; a
      // non-LinearLayout root throws ClassCastException here, but only after the three lookups
      // above succeed.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      return new ActivityGiftcardBinding((LinearLayout) rootView, applyButton, codeEntryText,
          okButton, rootLayout, scanCodeButton, skipButton, subtitle);
    }
    // Turns the numeric id into its resource name, such as the apply_button entry, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_suggest_operator layout, a LinearLayout root holding a logo, a name, a
 * subtitle, a description and two buttons. inflate builds the tree detached, attaches it only if
 * asked, and hands it to bind. bind finds each of the six children by id in a fixed order and
 * stops at the first one missing, naming it in the exception. The resulting object only holds
 * references; it sets no text or listeners itself.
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
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivitySuggestOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton chooseDifferentSiteButton;

  @NonNull
  public final SuperTextView description;

  @NonNull
  public final SuperImageView logo;

  @NonNull
  public final SuperTextView name;

  @NonNull
  public final SuperButton selectButton;

  @NonNull
  public final SuperTextView subtitle;

  /**
   * Only bind creates instances, and only after every lookup has succeeded, so no field is null.
   */
  private ActivitySuggestOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton chooseDifferentSiteButton, @NonNull SuperTextView description,
      @NonNull SuperImageView logo, @NonNull SuperTextView name, @NonNull SuperButton selectButton,
      @NonNull SuperTextView subtitle) {
    this.rootView = rootView;
    this.chooseDifferentSiteButton = chooseDifferentSiteButton;
    this.description = description;
    this.logo = logo;
    this.name = name;
    this.selectButton = selectButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so addView below is the only attach; passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_suggest_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestOperatorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps in id the last id tried: if logo is absent, id is R.id.logo at the
    // break, and the two views already found are discarded.
    missingId: {
      id = R.id.choose_different_site_button;
      SuperButton chooseDifferentSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseDifferentSiteButton == null) {
        break missingId;
      }

      id = R.id.description;
      SuperTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      SuperImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      SuperTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select_button;
      SuperButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySuggestOperatorBinding((LinearLayout) rootView, chooseDifferentSiteButton,
          description, logo, name, selectButton, subtitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a missing
    // view raises an exception instead of yielding a binding with nulls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

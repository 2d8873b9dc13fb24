/*
 * Wraps the user list row layout, finding a chevron image and a name text under a LinearLayout
 * root and keeping them as final fields for callers to fill. inflate builds the row and passes it
 * to bind, which throws naming the first of the two views it cannot find.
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
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperImageView chevron;

  @NonNull
  public final SuperTextView name;

  private ListItemUserBinding(@NonNull LinearLayout rootView, @NonNull SuperImageView chevron,
      @NonNull SuperTextView name) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards only when asked, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so a missing chevron is reported before name is tried.
    missingId: {
      id = R.id.chevron;
      SuperImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.name;
      SuperTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new ListItemUserBinding((LinearLayout) rootView, chevron, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

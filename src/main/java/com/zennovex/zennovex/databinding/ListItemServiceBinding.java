/*
 * Wraps the service list row layout on a ConstraintLayout root. It locates the chevron, image,
 * name, separator and stations views by ID and exposes them as final fields. inflate creates the
 * row and then calls bind. bind can also wrap an existing row, and throws naming the first missing
 * view if the layout lacks any of them.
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
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperImageView chevron;

  @NonNull
  public final SuperImageView image;

  @NonNull
  public final SuperTextView name;

  @NonNull
  public final View separator;

  @NonNull
  public final SuperTextView stations;

  private ListItemServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperImageView chevron, @NonNull SuperImageView image, @NonNull SuperTextView name,
      @NonNull View separator, @NonNull SuperTextView stations) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.image = image;
    this.name = name;
    this.separator = separator;
    this.stations = stations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added manually afterwards, so the parent still supplies layout params even when
    // attachToParent is false. Passing true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.list_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID that failed. For
    // example, a missing name view stops the search before separator and stations are tried.
    missingId: {
      id = R.id.chevron;
      SuperImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.image;
      SuperImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      SuperTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.separator;
      // Looked up as a plain View, so any view type with this ID satisfies the check.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.stations;
      SuperTextView stations = ViewBindings.findChildViewById(rootView, id);
      if (stations == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ListItemServiceBinding((ConstraintLayout) rootView, chevron, image, name,
          separator, stations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

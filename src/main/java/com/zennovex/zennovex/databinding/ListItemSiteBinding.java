/*
 * Wraps the site list row layout: the address, club, distance, image, name and services views are
 * found by ID beneath a LinearLayout root and held as final fields. Rows come from inflate, which
 * inflates list_item_site and passes the result to bind, or from bind called directly on an
 * existing view. Either way all six children must exist, or bind throws naming the first missing
 * one.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView address;

  @NonNull
  public final SuperTextView club;

  @NonNull
  public final SuperTextView distance;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SuperTextView name;

  @NonNull
  public final SuperTextView services;

  private ListItemSiteBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView address,
      @NonNull SuperTextView club, @NonNull SuperTextView distance, @NonNull ImageView image,
      @NonNull SuperTextView name, @NonNull SuperTextView services) {
    this.rootView = rootView;
    this.address = address;
    this.club = club;
    this.distance = distance;
    this.image = image;
    this.name = name;
    this.services = services;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The optional addView below lets the parent shape layout params
    // without forcing attachment, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.list_item_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSiteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one first sets id, so the exception reports only
    // the earliest missing view. For example, club is reported when both club and services are
    // absent.
    missingId: {
      id = R.id.address;
      SuperTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.club;
      SuperTextView club = ViewBindings.findChildViewById(rootView, id);
      if (club == null) {
        break missingId;
      }

      id = R.id.distance;
      SuperTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      SuperTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.services;
      SuperTextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws a ClassCastException here.
      return new ListItemSiteBinding((LinearLayout) rootView, address, club, distance, image, name,
          services);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

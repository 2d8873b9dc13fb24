/*
 * Wraps the vehicle list row layout under a LinearLayout root. Country and licence number are
 * SuperTextView; make-model, plan and year-colour are plain TextView. All are found once by ID and
 * kept in final fields. inflate creates the row from list_item_vehicle and hands it to bind, which
 * also wraps existing rows and throws naming the first absent child.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView country;

  @NonNull
  public final SuperTextView licenseNumber;

  @NonNull
  public final TextView makeModel;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView yearColor;

  private ListItemVehicleBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView country,
      @NonNull SuperTextView licenseNumber, @NonNull TextView makeModel, @NonNull TextView plan,
      @NonNull TextView yearColor) {
    this.rootView = rootView;
    this.country = country;
    this.licenseNumber = licenseNumber;
    this.makeModel = makeModel;
    this.plan = plan;
    this.yearColor = yearColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view later keeps the parent's layout params while leaving
    // attachment optional. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. For example, a missing make_model view ends
    // the search with that ID reported, and plan and year_color are never checked.
    missingId: {
      id = R.id.country;
      SuperTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.license_number;
      SuperTextView licenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (licenseNumber == null) {
        break missingId;
      }

      id = R.id.make_model;
      // Requested as TextView, so any TextView subclass under this ID is accepted.
      TextView makeModel = ViewBindings.findChildViewById(rootView, id);
      if (makeModel == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.year_color;
      TextView yearColor = ViewBindings.findChildViewById(rootView, id);
      if (yearColor == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new ListItemVehicleBinding((LinearLayout) rootView, country, licenseNumber, makeModel,
          plan, yearColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the booking additional-info layout so callers avoid
 * repeated lookups. The inflate overloads inflate that layout without attaching it, add it to the
 * parent only on request, and hand the root to bind. bind looks up each of the six required
 * children by id in a fixed order and builds the holder only when all are found. Otherwise it
 * stops at the first absent id and throws a NullPointerException naming that id's resource name.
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
import com.zennovex.zennovex.views.SuperEditText;
import com.zennovex.zennovex.views.SuperTextView;

public final class FragmentSetBookingAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperEditText additionalInfo;

  @NonNull
  public final LinearLayout bookingHeader;

  @NonNull
  public final SuperTextView pickupDay;

  @NonNull
  public final SuperTextView pickupTime;

  @NonNull
  public final SuperTextView serviceNameAndVehicle;

  @NonNull
  public final SuperTextView serviceTime;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private FragmentSetBookingAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SuperEditText additionalInfo, @NonNull LinearLayout bookingHeader,
      @NonNull SuperTextView pickupDay, @NonNull SuperTextView pickupTime,
      @NonNull SuperTextView serviceNameAndVehicle, @NonNull SuperTextView serviceTime) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.bookingHeader = bookingHeader;
    this.pickupDay = pickupDay;
    this.pickupTime = pickupTime;
    this.serviceNameAndVehicle = serviceNameAndVehicle;
    this.serviceTime = serviceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetBookingAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout params in the XML root are not resolved against a parent, and
    // attachToParent is false, so no parent is ever touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBookingAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested, because LayoutInflater
    // would then return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_set_booking_additional_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBookingAdditionalInfoBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view being sought,
    // skipping construction and falling through to the error below.
    missingId: {
      id = R.id.additional_info;
      SuperEditText additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.booking_header;
      LinearLayout bookingHeader = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeader == null) {
        break missingId;
      }

      id = R.id.pickup_day;
      SuperTextView pickupDay = ViewBindings.findChildViewById(rootView, id);
      if (pickupDay == null) {
        break missingId;
      }

      id = R.id.pickup_time;
      SuperTextView pickupTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupTime == null) {
        break missingId;
      }

      id = R.id.service_name_and_vehicle;
      SuperTextView serviceNameAndVehicle = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameAndVehicle == null) {
        break missingId;
      }

      id = R.id.service_time;
      SuperTextView serviceTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSetBookingAdditionalInfoBinding((LinearLayout) rootView, additionalInfo,
          bookingHeader, pickupDay, pickupTime, serviceNameAndVehicle, serviceTime);
    }
    // Example: if pickup_day is absent, id still equals R.id.pickup_day, and getResourceName turns
    // it into the full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

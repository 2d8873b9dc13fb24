/*
 * Holds typed references to the booking-details screen's views, so callers reach them through
 * fields instead of repeated ID lookups. Either inflate overload loads activity_booking_details
 * and passes the new root to bind. bind looks up seventeen required child views under that root
 * and passes them, with the root, to the private constructor. The constructor is private and only
 * bind calls it, so every public field is set once and is non-null. If any required child is
 * absent, bind throws instead of returning a partial binding.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityBookingDetailsBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same ScrollView object as the public rootView field, which bind fills
   * from the root itself rather than from a child lookup.
   */
  @NonNull
  private final ScrollView rootView_;

  @NonNull
  public final RelativeLayout bookingInfo;

  @NonNull
  public final LinearLayout bookingInfoAdditional;

  @NonNull
  public final LinearLayout bookingInfoDetails;

  @NonNull
  public final LinearLayout bookingInfoPayment;

  @NonNull
  public final LinearLayout bookingInfoPickup;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final SuperButton confirmButton;

  @NonNull
  public final SuperTextView detailHeader;

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final SuperTextView serviceAddressLine1;

  @NonNull
  public final SuperTextView serviceAddressLine2;

  @NonNull
  public final SuperTextView serviceNameAndVehicle;

  @NonNull
  public final SuperTextView serviceNotes;

  @NonNull
  public final SuperTextView servicePickupTime;

  @NonNull
  public final SuperTextView servicePrice;

  @NonNull
  public final SuperTextView serviceSiteName;

  @NonNull
  public final SuperTextView serviceTime;

  @NonNull
  public final SuperTextView subtitle;

  /**
   * Reached only from bind after every lookup succeeded. rootView and rootView2 are the same
   * object passed twice, once for the private root field and once for the public rootView field.
   */
  private ActivityBookingDetailsBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout bookingInfo, @NonNull LinearLayout bookingInfoAdditional,
      @NonNull LinearLayout bookingInfoDetails, @NonNull LinearLayout bookingInfoPayment,
      @NonNull LinearLayout bookingInfoPickup, @NonNull LinearLayout buttonContainer,
      @NonNull SuperButton confirmButton, @NonNull SuperTextView detailHeader,
      @NonNull ScrollView rootView2, @NonNull SuperTextView serviceAddressLine1,
      @NonNull SuperTextView serviceAddressLine2, @NonNull SuperTextView serviceNameAndVehicle,
      @NonNull SuperTextView serviceNotes, @NonNull SuperTextView servicePickupTime,
      @NonNull SuperTextView servicePrice, @NonNull SuperTextView serviceSiteName,
      @NonNull SuperTextView serviceTime, @NonNull SuperTextView subtitle) {
    this.rootView_ = rootView;
    this.bookingInfo = bookingInfo;
    this.bookingInfoAdditional = bookingInfoAdditional;
    this.bookingInfoDetails = bookingInfoDetails;
    this.bookingInfoPayment = bookingInfoPayment;
    this.bookingInfoPickup = bookingInfoPickup;
    this.buttonContainer = buttonContainer;
    this.confirmButton = confirmButton;
    this.detailHeader = detailHeader;
    this.rootView = rootView2;
    this.serviceAddressLine1 = serviceAddressLine1;
    this.serviceAddressLine2 = serviceAddressLine2;
    this.serviceNameAndVehicle = serviceNameAndVehicle;
    this.serviceNotes = serviceNotes;
    this.servicePickupTime = servicePickupTime;
    this.servicePrice = servicePrice;
    this.serviceSiteName = serviceSiteName;
    this.serviceTime = serviceTime;
    this.subtitle = subtitle;
  }

  /**
   * Typed as ScrollView rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and stays
   * detached.
   */
  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root gets layout parameters that suit it, but always with
   * attachToRoot false. When attachToParent is true, parent must not be null, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_booking_details, parent, false);
    // Attaching here rather than through the inflater keeps root as the layout's own root, which
    // bind needs. With attachToRoot true, the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. The root must be a ScrollView and must contain every
   * required ID, or the method throws.
   */
  @NonNull
  public static ActivityBookingDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // A failed lookup leaves id holding the ID that failed and jumps past the return to the error
    // path. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      // Lookups follow field-name order, so only the first absent ID is reported. For example, if
      // both booking_info_pickup and service_price are missing, the message names
      // booking_info_pickup.
      id = R.id.booking_info;
      RelativeLayout bookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfo == null) {
        break missingId;
      }

      id = R.id.booking_info_additional;
      LinearLayout bookingInfoAdditional = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoAdditional == null) {
        break missingId;
      }

      id = R.id.booking_info_details;
      LinearLayout bookingInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoDetails == null) {
        break missingId;
      }

      id = R.id.booking_info_payment;
      LinearLayout bookingInfoPayment = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoPayment == null) {
        break missingId;
      }

      id = R.id.booking_info_pickup;
      LinearLayout bookingInfoPickup = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoPickup == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.detail_header;
      SuperTextView detailHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailHeader == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so no lookup or null check is made. A root that
      // is not a ScrollView fails here with ClassCastException rather than the missing-view error.
      ScrollView rootView2 = (ScrollView) rootView;

      id = R.id.service_address_line1;
      SuperTextView serviceAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceAddressLine1 == null) {
        break missingId;
      }

      id = R.id.service_address_line2;
      SuperTextView serviceAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceAddressLine2 == null) {
        break missingId;
      }

      id = R.id.service_name_and_vehicle;
      SuperTextView serviceNameAndVehicle = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameAndVehicle == null) {
        break missingId;
      }

      id = R.id.service_notes;
      SuperTextView serviceNotes = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotes == null) {
        break missingId;
      }

      id = R.id.service_pickup_time;
      SuperTextView servicePickupTime = ViewBindings.findChildViewById(rootView, id);
      if (servicePickupTime == null) {
        break missingId;
      }

      id = R.id.service_price;
      SuperTextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.service_site_name;
      SuperTextView serviceSiteName = ViewBindings.findChildViewById(rootView, id);
      if (serviceSiteName == null) {
        break missingId;
      }

      id = R.id.service_time;
      SuperTextView serviceTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ActivityBookingDetailsBinding((ScrollView) rootView, bookingInfo,
          bookingInfoAdditional, bookingInfoDetails, bookingInfoPayment, bookingInfoPickup,
          buttonContainer, confirmButton, detailHeader, rootView2, serviceAddressLine1,
          serviceAddressLine2, serviceNameAndVehicle, serviceNotes, servicePickupTime, servicePrice,
          serviceSiteName, serviceTime, subtitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, so code that catches binding
    // failures must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

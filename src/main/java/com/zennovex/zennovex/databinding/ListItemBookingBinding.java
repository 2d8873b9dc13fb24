/*
 * Gives typed access to the list_item_booking layout: its LinearLayout root and six
 * SuperTextViews, for day number, month, weekday, start time, service and vehicle. inflate builds
 * the layout and delegates to bind. bind looks each view up by id under the root and returns a
 * binding only if all six are found. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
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
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView dayNumber;

  @NonNull
  public final SuperTextView month;

  @NonNull
  public final SuperTextView service;

  @NonNull
  public final SuperTextView startTime;

  @NonNull
  public final SuperTextView vehicle;

  @NonNull
  public final SuperTextView weekday;

  private ListItemBookingBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView dayNumber, @NonNull SuperTextView month,
      @NonNull SuperTextView service, @NonNull SuperTextView startTime,
      @NonNull SuperTextView vehicle, @NonNull SuperTextView weekday) {
    this.rootView = rootView;
    this.dayNumber = dayNumber;
    this.month = month;
    this.service = service;
    this.startTime = startTime;
    this.vehicle = vehicle;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id is updated before each one, so the error names the
    // first missing view. Example: if day_number is found but month is not, the break happens with
    // id set to R.id.month, and the message shows month's resource name even if later views are
    // missing too.
    missingId: {
      id = R.id.day_number;
      SuperTextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.month;
      SuperTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.service;
      SuperTextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.start_time;
      SuperTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.vehicle;
      SuperTextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      id = R.id.weekday;
      SuperTextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException rather
      // than the missing-id error.
      return new ListItemBookingBinding((LinearLayout) rootView, dayNumber, month, service,
          startTime, vehicle, weekday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

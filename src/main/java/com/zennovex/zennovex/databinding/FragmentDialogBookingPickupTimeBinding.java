/*
 * Binds R.layout.fragment_dialog_booking_pickup_time, a LinearLayout root with cancel and OK
 * buttons and a SuperTimePicker, to typed fields. The inflate overloads inflate the layout and
 * pass the root to bind, which resolves the three children by id. Only when all three are found
 * does it call the private constructor; otherwise it throws a NullPointerException naming the
 * first missing id.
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
import com.zennovex.zennovex.views.SuperTimePicker;

public final class FragmentDialogBookingPickupTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton buttonCancel;

  @NonNull
  public final SuperButton buttonOk;

  @NonNull
  public final SuperTimePicker selectTime;

  private FragmentDialogBookingPickupTimeBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton buttonCancel, @NonNull SuperButton buttonOk,
      @NonNull SuperTimePicker selectTime) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.selectTime = selectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBookingPickupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent set to
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBookingPickupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with parent.addView.
    View root = inflater.inflate(R.layout.fragment_dialog_booking_pickup_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBookingPickupTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_cancel;
      SuperButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      SuperButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.select_time;
      SuperTimePicker selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      return new FragmentDialogBookingPickupTimeBinding((LinearLayout) rootView, buttonCancel,
          buttonOk, selectTime);
    }
    // getResourceName turns the int id into its resource name so the message is readable; this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

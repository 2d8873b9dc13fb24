/*
 * Binds R.layout.fragment_dialog_booking_pickup_day, a LinearLayout root with cancel and OK
 * buttons, a guide text and a CalendarView, to typed fields. Both inflate overloads end in bind,
 * which looks up the four children by id in the order cancel, OK, guide text, calendar, and stops
 * at the first one that is missing. Because every field is final and comes from a successful
 * lookup, a returned binding always holds all four views.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class FragmentDialogBookingPickupDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton buttonCancel;

  @NonNull
  public final SuperButton buttonOk;

  @NonNull
  public final SuperTextView guideText;

  @NonNull
  public final CalendarView selectDay;

  private FragmentDialogBookingPickupDayBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton buttonCancel, @NonNull SuperButton buttonOk,
      @NonNull SuperTextView guideText, @NonNull CalendarView selectDay) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.guideText = guideText;
    this.selectDay = selectDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBookingPickupDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBookingPickupDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // root is then added to parent only if attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_booking_pickup_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBookingPickupDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If, say, button_ok is absent, the first lookup succeeds, id becomes R.id.button_ok, the
      // second lookup returns null, and the break leaves that id for the message.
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

      id = R.id.guide_text;
      SuperTextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.select_day;
      CalendarView selectDay = ViewBindings.findChildViewById(rootView, id);
      if (selectDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentDialogBookingPickupDayBinding((LinearLayout) rootView, buttonCancel,
          buttonOk, guideText, selectDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_equipment, whose ScrollView root holds sixteen typed fields: a message
 * block, price and VAT texts, vehicle and option selector buttons with label and value texts, a
 * slide-to-unlock start control, an unavailable container and a wash info layout. inflate builds
 * the tree and passes the root to bind. bind resolves each field by id in declaration order and
 * calls the private constructor only once all sixteen are found. The first missing id ends the
 * lookups and is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SlideToUnlockView;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public final class FragmentEquipmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SuperTextView message;

  @NonNull
  public final SuperImageView messageBackground;

  /**
   * A RelativeLayout found by id like the other views; bind does not require message,
   * messageBackground, messageIcon or messageTitle to sit inside it, since each lookup starts from
   * the root.
   */
  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final SuperImageView messageIcon;

  @NonNull
  public final SuperTextView messageTitle;

  @NonNull
  public final SuperTextView price;

  /**
   * selectOptionButton and selectVehicleButton are ConstraintLayouts, not button widgets, and each
   * is paired with a label text and a value text that bind resolves separately.
   */
  @NonNull
  public final ConstraintLayout selectOptionButton;

  @NonNull
  public final SuperTextView selectOptionButtonLabel;

  @NonNull
  public final ConstraintLayout selectVehicleButton;

  @NonNull
  public final SuperTextView selectVehicleButtonLabel;

  @NonNull
  public final SuperTextView selectVehicleButtonValue;

  /**
   * Found by R.id.selection_option_button_value, whose prefix differs from the
   * select_option_button ids beside it, so the id must stay spelled exactly as the layout has it.
   */
  @NonNull
  public final SuperTextView selectionOptionButtonValue;

  /**
   * Held as a SlideToUnlockView; this class attaches no listeners to it or to any other view.
   */
  @NonNull
  public final SlideToUnlockView startSlider;

  @NonNull
  public final LinearLayout unavailableContainer;

  @NonNull
  public final SuperTextView vat;

  @NonNull
  public final LinearLayout washInfo;

  private FragmentEquipmentBinding(@NonNull ScrollView rootView, @NonNull SuperTextView message,
      @NonNull SuperImageView messageBackground, @NonNull RelativeLayout messageContainer,
      @NonNull SuperImageView messageIcon, @NonNull SuperTextView messageTitle,
      @NonNull SuperTextView price, @NonNull ConstraintLayout selectOptionButton,
      @NonNull SuperTextView selectOptionButtonLabel,
      @NonNull ConstraintLayout selectVehicleButton,
      @NonNull SuperTextView selectVehicleButtonLabel,
      @NonNull SuperTextView selectVehicleButtonValue,
      @NonNull SuperTextView selectionOptionButtonValue, @NonNull SlideToUnlockView startSlider,
      @NonNull LinearLayout unavailableContainer, @NonNull SuperTextView vat,
      @NonNull LinearLayout washInfo) {
    this.rootView = rootView;
    this.message = message;
    this.messageBackground = messageBackground;
    this.messageContainer = messageContainer;
    this.messageIcon = messageIcon;
    this.messageTitle = messageTitle;
    this.price = price;
    this.selectOptionButton = selectOptionButton;
    this.selectOptionButtonLabel = selectOptionButtonLabel;
    this.selectVehicleButton = selectVehicleButton;
    this.selectVehicleButtonLabel = selectVehicleButtonLabel;
    this.selectVehicleButtonValue = selectVehicleButtonValue;
    this.selectionOptionButtonValue = selectionOptionButtonValue;
    this.startSlider = startSlider;
    this.unavailableContainer = unavailableContainer;
    this.vat = vat;
    this.washInfo = washInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens in the next step when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups follow in field order, and each sets id first, so a null result breaks out
    // with id naming that view; for example, a layout without vat stops at the fifteenth lookup,
    // after fourteen successes, with id equal to R.id.vat.
    missingId: {
      id = R.id.message;
      SuperTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_background;
      SuperImageView messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.message_container;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_icon;
      SuperImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_title;
      SuperTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.price;
      SuperTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.select_option_button;
      ConstraintLayout selectOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionButton == null) {
        break missingId;
      }

      id = R.id.select_option_button_label;
      SuperTextView selectOptionButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionButtonLabel == null) {
        break missingId;
      }

      id = R.id.select_vehicle_button;
      ConstraintLayout selectVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (selectVehicleButton == null) {
        break missingId;
      }

      id = R.id.select_vehicle_button_label;
      SuperTextView selectVehicleButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectVehicleButtonLabel == null) {
        break missingId;
      }

      id = R.id.select_vehicle_button_value;
      SuperTextView selectVehicleButtonValue = ViewBindings.findChildViewById(rootView, id);
      if (selectVehicleButtonValue == null) {
        break missingId;
      }

      id = R.id.selection_option_button_value;
      SuperTextView selectionOptionButtonValue = ViewBindings.findChildViewById(rootView, id);
      if (selectionOptionButtonValue == null) {
        break missingId;
      }

      id = R.id.start_slider;
      // findChildViewById returns the view typed by the assignment, so an id that exists on a
      // different view class fails with a ClassCastException rather than breaking out.
      SlideToUnlockView startSlider = ViewBindings.findChildViewById(rootView, id);
      if (startSlider == null) {
        break missingId;
      }

      id = R.id.unavailable_container;
      LinearLayout unavailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (unavailableContainer == null) {
        break missingId;
      }

      id = R.id.vat;
      SuperTextView vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      id = R.id.wash_info;
      LinearLayout washInfo = ViewBindings.findChildViewById(rootView, id);
      if (washInfo == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every child has been found, so a wrong
      // root type surfaces as a ClassCastException, not as a missing id.
      return new FragmentEquipmentBinding((ScrollView) rootView, message, messageBackground,
          messageContainer, messageIcon, messageTitle, price, selectOptionButton,
          selectOptionButtonLabel, selectVehicleButton, selectVehicleButtonLabel,
          selectVehicleButtonValue, selectionOptionButtonValue, startSlider, unavailableContainer,
          vat, washInfo);
    }
    // The message carries the qualified name, e.g. "com.zennovex.zennovex:id/wash_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

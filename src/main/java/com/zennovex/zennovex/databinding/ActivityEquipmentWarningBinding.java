/*
 * Binds the activity_equipment_warning layout: a RelativeLayout root with a confirm button, a
 * contact notification text, a warning message text, a banner image and a scroll view. inflate
 * loads the layout and passes its root to bind. bind looks up all five children and builds the
 * binding, or throws naming the first one that is absent. Each public field is set once in the
 * private constructor.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityEquipmentWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton confirmButton;

  @NonNull
  public final SuperTextView contactNotification;

  @NonNull
  public final SuperTextView warningMessage;

  @NonNull
  public final SuperImageView warningMessageBanner;

  @NonNull
  public final ScrollView warningMessageScroll;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private ActivityEquipmentWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton confirmButton, @NonNull SuperTextView contactNotification,
      @NonNull SuperTextView warningMessage, @NonNull SuperImageView warningMessageBanner,
      @NonNull ScrollView warningMessageScroll) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contactNotification = contactNotification;
    this.warningMessage = warningMessage;
    this.warningMessageBanner = warningMessageBanner;
    this.warningMessageScroll = warningMessageScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The root is always inflated detached and
   * then added, so bind receives the layout's own root rather than the parent.
   */
  @NonNull
  public static ActivityEquipmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_equipment_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentWarningBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // The order is confirm_button, contact_notification, warning_message, warning_message_banner,
    // warning_message_scroll. With both the banner and the scroll absent, the message names
    // warning_message_banner.
    missingId: {
      id = R.id.confirm_button;
      SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contact_notification;
      SuperTextView contactNotification = ViewBindings.findChildViewById(rootView, id);
      if (contactNotification == null) {
        break missingId;
      }

      id = R.id.warning_message;
      SuperTextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      id = R.id.warning_message_banner;
      SuperImageView warningMessageBanner = ViewBindings.findChildViewById(rootView, id);
      if (warningMessageBanner == null) {
        break missingId;
      }

      id = R.id.warning_message_scroll;
      ScrollView warningMessageScroll = ViewBindings.findChildViewById(rootView, id);
      if (warningMessageScroll == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrong root type shows up as ClassCastException
      // only when every child was found.
      return new ActivityEquipmentWarningBinding((RelativeLayout) rootView, confirmButton,
          contactNotification, warningMessage, warningMessageBanner, warningMessageScroll);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

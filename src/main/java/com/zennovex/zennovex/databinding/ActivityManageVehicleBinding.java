/*
 * Gives typed access to the views of the activity_manage_vehicle layout, whose root is a
 * ScrollView holding five NamedSelectView fields, two NamedTextInputView fields, six text views,
 * two buttons, an image, a ConstraintLayout and a LinearLayout. inflate builds the tree and hands
 * the root to bind, which resolves eighteen child views by ID in a fixed order and constructs the
 * binding only when all are present; otherwise it throws naming the first missing ID. The root
 * appears twice, as rootView for getRoot and as the public scrollView field.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.NamedSelectView;
import com.zennovex.zennovex.views.NamedTextInputView;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityManageVehicleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SuperTextView cannotEditLicense;

  @NonNull
  public final NamedTextInputView color;

  @NonNull
  public final SuperButton compareProductsButton;

  @NonNull
  public final SuperTextView containerTitle;

  @NonNull
  public final NamedSelectView country;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final SuperButton doneButton;

  @NonNull
  public final NamedSelectView make;

  @NonNull
  public final NamedSelectView model;

  @NonNull
  public final NamedTextInputView plateNumber;

  @NonNull
  public final SuperTextView product;

  @NonNull
  public final SuperImageView productChevron;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout selectProductContainer;

  @NonNull
  public final SuperTextView selectProductTitle;

  @NonNull
  public final NamedSelectView state;

  @NonNull
  public final SuperTextView subscriptionCancelledMessage;

  @NonNull
  public final SuperTextView title;

  @NonNull
  public final NamedSelectView year;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityManageVehicleBinding(@NonNull ScrollView rootView,
      @NonNull SuperTextView cannotEditLicense, @NonNull NamedTextInputView color,
      @NonNull SuperButton compareProductsButton, @NonNull SuperTextView containerTitle,
      @NonNull NamedSelectView country, @NonNull LinearLayout detailsLayout,
      @NonNull SuperButton doneButton, @NonNull NamedSelectView make, @NonNull NamedSelectView model,
      @NonNull NamedTextInputView plateNumber, @NonNull SuperTextView product,
      @NonNull SuperImageView productChevron, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout selectProductContainer, @NonNull SuperTextView selectProductTitle,
      @NonNull NamedSelectView state, @NonNull SuperTextView subscriptionCancelledMessage,
      @NonNull SuperTextView title, @NonNull NamedSelectView year) {
    this.rootView = rootView;
    this.cannotEditLicense = cannotEditLicense;
    this.color = color;
    this.compareProductsButton = compareProductsButton;
    this.containerTitle = containerTitle;
    this.country = country;
    this.detailsLayout = detailsLayout;
    this.doneButton = doneButton;
    this.make = make;
    this.model = model;
    this.plateNumber = plateNumber;
    this.product = product;
    this.productChevron = productChevron;
    this.scrollView = scrollView;
    this.selectProductContainer = selectProductContainer;
    this.selectProductTitle = selectProductTitle;
    this.state = state;
    this.subscriptionCancelledMessage = subscriptionCancelledMessage;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the ScrollView root rather than the parent; the
    // parent is still passed so the root gets layout params of the parent's type. With
    // attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_manage_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID to id, so a break leaves id naming the first view that is
    // missing in the order below; a layout lacking both make and year reports make. Each result is
    // also assigned to its declared type, so a view of another class under one of these IDs throws
    // ClassCastException instead.
    missingId: {
      id = R.id.cannot_edit_license;
      SuperTextView cannotEditLicense = ViewBindings.findChildViewById(rootView, id);
      if (cannotEditLicense == null) {
        break missingId;
      }

      id = R.id.color;
      NamedTextInputView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.compare_products_button;
      SuperButton compareProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (compareProductsButton == null) {
        break missingId;
      }

      id = R.id.container_title;
      SuperTextView containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.country;
      NamedSelectView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.done_button;
      SuperButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.make;
      NamedSelectView make = ViewBindings.findChildViewById(rootView, id);
      if (make == null) {
        break missingId;
      }

      id = R.id.model;
      NamedSelectView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.plate_number;
      NamedTextInputView plateNumber = ViewBindings.findChildViewById(rootView, id);
      if (plateNumber == null) {
        break missingId;
      }

      id = R.id.product;
      SuperTextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product_chevron;
      SuperImageView productChevron = ViewBindings.findChildViewById(rootView, id);
      if (productChevron == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is taken directly; this cast
      // throws ClassCastException if the layout root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.select_product_container;
      ConstraintLayout selectProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectProductContainer == null) {
        break missingId;
      }

      id = R.id.select_product_title;
      SuperTextView selectProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectProductTitle == null) {
        break missingId;
      }

      id = R.id.state;
      NamedSelectView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.subscription_cancelled_message;
      SuperTextView subscriptionCancelledMessage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCancelledMessage == null) {
        break missingId;
      }

      id = R.id.title;
      SuperTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // year is the last check; once it passes, every constructor argument is known to be
      // non-null.
      id = R.id.year;
      NamedSelectView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView and scrollView receive the same object here.
      return new ActivityManageVehicleBinding((ScrollView) rootView, cannotEditLicense, color,
          compareProductsButton, containerTitle, country, detailsLayout, doneButton, make, model,
          plateNumber, product, productChevron, scrollView, selectProductContainer,
          selectProductTitle, state, subscriptionCancelledMessage, title, year);
    }
    // Reached only through a break; getResourceName expands the failed ID to its package:id/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

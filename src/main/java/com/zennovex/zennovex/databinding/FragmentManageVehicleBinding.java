/*
 * Declares the views of the manage vehicle layout as a data-binding base class. Every field is
 * final and set once by the protected constructor, which a concrete subclass calls with views cast
 * out of its bindings array. The static inflate methods load the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * without a component use DataBindingUtil's default component. No bindable variables are declared,
 * so callers only read the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.NamedSelectView;
import com.zennovex.zennovex.views.NamedTextInputView;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public abstract class FragmentManageVehicleBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView cannotEditLicense;

  @NonNull
  public final NamedTextInputView color;

  @NonNull
  public final SuperTextView containerTitle;

  @NonNull
  public final NamedSelectView country;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final SuperButton doneButton;

  @NonNull
  public final SuperTextView info;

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

  /**
   * The subclass fills this from slot 0 of its bindings array, the root of the layout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout selectProductContainer;

  @NonNull
  public final SuperTextView selectProductTitle;

  @NonNull
  public final SuperButton skipButton;

  @NonNull
  public final NamedSelectView state;

  @NonNull
  public final SuperTextView subscriptionCancelledMessage;

  @NonNull
  public final SuperTextView title;

  @NonNull
  public final NamedSelectView year;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * shown passes 0. Views must arrive in this parameter order. Several share a type (five
   * NamedSelectView, six SuperTextView), so a swapped argument still compiles but binds the wrong
   * view.
   */
  protected FragmentManageVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView cannotEditLicense, NamedTextInputView color, SuperTextView containerTitle,
      NamedSelectView country, LinearLayout detailsLayout, SuperButton doneButton,
      SuperTextView info, NamedSelectView make, NamedSelectView model,
      NamedTextInputView plateNumber, SuperTextView product, SuperImageView productChevron,
      ScrollView scrollView, ConstraintLayout selectProductContainer,
      SuperTextView selectProductTitle, SuperButton skipButton, NamedSelectView state,
      SuperTextView subscriptionCancelledMessage, SuperTextView title, NamedSelectView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cannotEditLicense = cannotEditLicense;
    this.color = color;
    this.containerTitle = containerTitle;
    this.country = country;
    this.detailsLayout = detailsLayout;
    this.doneButton = doneButton;
    this.info = info;
    this.make = make;
    this.model = model;
    this.plateNumber = plateNumber;
    this.product = product;
    this.productChevron = productChevron;
    this.scrollView = scrollView;
    this.selectProductContainer = selectProductContainer;
    this.selectProductTitle = selectProductTitle;
    this.skipButton = skipButton;
    this.state = state;
    this.subscriptionCancelledMessage = subscriptionCancelledMessage;
    this.title = title;
    this.year = year;
  }

  @NonNull
  public static FragmentManageVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_manage_vehicle and returns the binding the library creates for
    // it. attachToRoot behaves as in LayoutInflater.
    return ViewDataBinding.<FragmentManageVehicleBinding>inflateInternal(inflater, R.layout.fragment_manage_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached view tree that the caller must add.
    return ViewDataBinding.<FragmentManageVehicleBinding>inflateInternal(inflater, R.layout.fragment_manage_vehicle, null, false, component);
  }

  @NonNull
  public static FragmentManageVehicleBinding bind(@NonNull View view) {
    // Binds with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is matched against this layout id, and the cast narrows its generic
    // result to this type.
    return (FragmentManageVehicleBinding)bind(component, view, R.layout.fragment_manage_vehicle);
  }
}

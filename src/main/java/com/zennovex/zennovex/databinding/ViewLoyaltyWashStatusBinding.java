/*
 * Declares the data-binding surface of the view_loyalty_wash_status layout: five typed child views
 * plus a LoyaltyWashViewModel variable. The class is abstract; a subclass supplies setVm and
 * pushes the view model's observable values into the views. The static inflate and bind methods
 * pass this layout's id to the data-binding library, which creates the concrete binding. The
 * overloads without a component delegate to those that take one, using DataBindingUtil's default
 * component.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel;
import com.zennovex.zennovex.views.IconProgressBar;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public abstract class ViewLoyaltyWashStatusBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView equalsSign;

  @NonNull
  public final SuperImageView freeWashIcon;

  @NonNull
  public final SuperTextView header;

  @NonNull
  public final SuperTextView info;

  @NonNull
  public final IconProgressBar progress;

  /**
   * The bound view model, read by getVm and written by the subclass's setVm; it stays null until a
   * view model is set.
   */
  @Bindable
  protected LoyaltyWashViewModel mVm;

  /**
   * _localFieldCount is the number of observable registrations the subclass tracks, handed
   * straight to ViewDataBinding.
   */
  protected ViewLoyaltyWashStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView equalsSign, SuperImageView freeWashIcon, SuperTextView header,
      SuperTextView info, IconProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equalsSign = equalsSign;
    this.freeWashIcon = freeWashIcon;
    this.header = header;
    this.info = info;
    this.progress = progress;
  }

  public abstract void setVm(@Nullable LoyaltyWashViewModel vm);

  @Nullable
  public LoyaltyWashViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewLoyaltyWashStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoyaltyWashStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the inflated layout to root; root may be null
    // only with attachToRoot false.
    return ViewDataBinding.<ViewLoyaltyWashStatusBinding>inflateInternal(inflater, R.layout.view_loyalty_wash_status, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoyaltyWashStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoyaltyWashStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ViewLoyaltyWashStatusBinding>inflateInternal(inflater, R.layout.view_loyalty_wash_status, null, false, component);
  }

  public static ViewLoyaltyWashStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoyaltyWashStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the view_loyalty_wash_status layout, since that layout id is what
    // the library binds against before the result is cast.
    return (ViewLoyaltyWashStatusBinding)bind(component, view, R.layout.view_loyalty_wash_status);
  }
}

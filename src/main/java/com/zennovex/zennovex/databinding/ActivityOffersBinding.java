/*
 * Declares the data-binding class for the activity_offers layout, exposing its views as fields and
 * a bindable LoyaltyWashViewModel variable. The static inflate and bind methods delegate to
 * ViewDataBinding and DataBindingUtil, which choose and build the concrete subclass; this class
 * stays abstract because setLoyaltyVm is left to that subclass. The overloads without a binding
 * component use DataBindingUtil's default component.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel;
import com.zennovex.zennovex.views.SuperTextView;

public abstract class ActivityOffersBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView carpayDescription;

  @NonNull
  public final SuperTextView carpayHeader;

  @NonNull
  public final SuperTextView description;

  @NonNull
  public final SuperTextView header;

  @NonNull
  public final FrameLayout loyaltyWashContainer;

  /**
   * A nested ViewLoyaltyWashStatusBinding rather than a plain view.
   */
  @NonNull
  public final ViewLoyaltyWashStatusBinding loyaltyWashView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected LoyaltyWashViewModel mLoyaltyVm;

  protected ActivityOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView carpayDescription, SuperTextView carpayHeader, SuperTextView description,
      SuperTextView header, FrameLayout loyaltyWashContainer,
      ViewLoyaltyWashStatusBinding loyaltyWashView, ConstraintLayout rootLayout,
      NestedScrollView scrollView) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // supplies it.
    super(_bindingComponent, _root, _localFieldCount);
    this.carpayDescription = carpayDescription;
    this.carpayHeader = carpayHeader;
    this.description = description;
    this.header = header;
    this.loyaltyWashContainer = loyaltyWashContainer;
    this.loyaltyWashView = loyaltyWashView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }

  public abstract void setLoyaltyVm(@Nullable LoyaltyWashViewModel loyaltyVm);

  @Nullable
  public LoyaltyWashViewModel getLoyaltyVm() {
    return mLoyaltyVm;
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the root gets no parent-derived layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_offers, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Unlike the view-binding classes, attachment is handled inside inflateInternal, so
    // attachToParent is passed straight through.
    return ViewDataBinding.<ActivityOffersBinding>inflateInternal(inflater, R.layout.activity_offers, parent, attachToParent, bindingComponent);
  }

  public static ActivityOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOffersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding through ViewDataBinding's static bind with this layout's ID, then
    // narrows it by cast.
    return (ActivityOffersBinding)bind(bindingComponent, view, R.layout.activity_offers);
  }
}

/*
 * Declares the views of the purchase product layout and one bindable variable, the view model mVm,
 * as a data-binding base class. The protected constructor stores the nineteen views a subclass
 * hands up. setVm is abstract and left to the concrete subclass, while getVm returns the stored
 * reference. The static inflate methods load the layout through ViewDataBinding.inflateInternal,
 * and bind wraps an existing view. The overloads without a component use DataBindingUtil's default
 * one.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.zennovex.zennovex.R;
import com.zennovex.zennovex.fragments.product.PurchaseProductViewModel;
import com.zennovex.zennovex.views.NamedSelectView;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public abstract class FragmentPurchaseProductBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton actionButton;

  /**
   * Toggle view from the com.kyleduo.switchbutton library rather than a platform or app view.
   */
  @NonNull
  public final SwitchButton autorenewSubscription;

  @NonNull
  public final LinearLayout autorenewSubscriptionContainer;

  @NonNull
  public final SuperTextView cancelInfo;

  @NonNull
  public final RelativeLayout clubBanner;

  @NonNull
  public final LinearLayout clubBannerContent;

  @NonNull
  public final SuperTextView clubIcon;

  @NonNull
  public final SuperTextView coupon;

  @NonNull
  public final LinearLayout couponContainer;

  /**
   * A FrameLayout container, not a Fragment instance.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final SuperTextView info;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NamedSelectView selectProduct;

  @NonNull
  public final NamedSelectView selectSite;

  @NonNull
  public final NamedSelectView selectVehicle;

  @NonNull
  public final SuperButton skipButton;

  @NonNull
  public final SuperTextView subtitle;

  @NonNull
  public final SuperTextView termsAndConditions;

  @Bindable
  protected PurchaseProductViewModel mVm;

  /**
   * Views must be passed in this exact order. Several share a type (three LinearLayout, seven
   * SuperTextView, three NamedSelectView), so a swapped argument still compiles but binds the
   * wrong view.
   */
  protected FragmentPurchaseProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton actionButton, SwitchButton autorenewSubscription,
      LinearLayout autorenewSubscriptionContainer, SuperTextView cancelInfo,
      RelativeLayout clubBanner, LinearLayout clubBannerContent, SuperTextView clubIcon,
      SuperTextView coupon, LinearLayout couponContainer, FrameLayout fragment, SuperTextView info,
      FrameLayout rootLayout, ScrollView scrollView, NamedSelectView selectProduct,
      NamedSelectView selectSite, NamedSelectView selectVehicle, SuperButton skipButton,
      SuperTextView subtitle, SuperTextView termsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.autorenewSubscription = autorenewSubscription;
    this.autorenewSubscriptionContainer = autorenewSubscriptionContainer;
    this.cancelInfo = cancelInfo;
    this.clubBanner = clubBanner;
    this.clubBannerContent = clubBannerContent;
    this.clubIcon = clubIcon;
    this.coupon = coupon;
    this.couponContainer = couponContainer;
    this.fragment = fragment;
    this.info = info;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.selectProduct = selectProduct;
    this.selectSite = selectSite;
    this.selectVehicle = selectVehicle;
    this.skipButton = skipButton;
    this.subtitle = subtitle;
    this.termsAndConditions = termsAndConditions;
  }

  /**
   * The subclass decides how the model is stored and when bindings are refreshed.
   */
  public abstract void setVm(@Nullable PurchaseProductViewModel vm);

  @Nullable
  public PurchaseProductViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_purchase_product and returns the binding the library creates for
    // it. attachToRoot behaves as in LayoutInflater.
    return ViewDataBinding.<FragmentPurchaseProductBinding>inflateInternal(inflater, R.layout.fragment_purchase_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached view tree for the caller to place.
    return ViewDataBinding.<FragmentPurchaseProductBinding>inflateInternal(inflater, R.layout.fragment_purchase_product, null, false, component);
  }

  @NonNull
  public static FragmentPurchaseProductBinding bind(@NonNull View view) {
    // Binds with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is matched against this layout id, and the cast narrows its generic
    // result to this type.
    return (FragmentPurchaseProductBinding)bind(component, view, R.layout.fragment_purchase_product);
  }
}

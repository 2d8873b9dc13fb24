/*
 * Declares the typed view fields and the inflate and bind entry points for the activity_site_list
 * layout under the data binding library, with a LoyaltyWashViewModel as its one bindable variable.
 * The class is abstract: a subclass passes in the found views through the protected constructor
 * and implements setLoyaltyVm. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload in ViewDataBinding.bind, each given this layout id and a binding component.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(). The included
 * loyalty status layout is exposed as its own nested binding rather than as a plain view.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zennovex.zennovex.R;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivitySiteListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookingAttention;

  @NonNull
  public final RelativeLayout bookingBanner;

  @NonNull
  public final SuperTextView bookingContent;

  @NonNull
  public final SuperImageView expandArrow;

  @NonNull
  public final BlurView loyaltyWashContainer;

  @NonNull
  public final ConstraintLayout loyaltyWashInnerContainer;

  /**
   * A nested binding for an included layout, so its views and its own variables are reached
   * through this object.
   */
  @NonNull
  public final ViewLoyaltyWashStatusBinding loyaltyWashView;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ImageView notificationAttention;

  @NonNull
  public final ConstraintLayout notificationBanner;

  @NonNull
  public final FrameLayout notificationBannerLayout;

  @NonNull
  public final SuperTextView notificationContent;

  @NonNull
  public final SuperTextView notificationCountIndicator;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SuperButton scanQrButton;

  @NonNull
  public final LinearLayout scanQrContainer;

  @NonNull
  public final FrameLayout siteListFragment;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @Bindable
  protected LoyaltyWashViewModel mLoyaltyVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches for
   * changes; the view arguments arrive already found and cast.
   */
  protected ActivitySiteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookingAttention, RelativeLayout bookingBanner, SuperTextView bookingContent,
      SuperImageView expandArrow, BlurView loyaltyWashContainer,
      ConstraintLayout loyaltyWashInnerContainer, ViewLoyaltyWashStatusBinding loyaltyWashView,
      FragmentContainerView map, ImageView notificationAttention,
      ConstraintLayout notificationBanner, FrameLayout notificationBannerLayout,
      SuperTextView notificationContent, SuperTextView notificationCountIndicator,
      RelativeLayout rootLayout, SuperButton scanQrButton, LinearLayout scanQrContainer,
      FrameLayout siteListFragment, SlidingUpPanelLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingAttention = bookingAttention;
    this.bookingBanner = bookingBanner;
    this.bookingContent = bookingContent;
    this.expandArrow = expandArrow;
    this.loyaltyWashContainer = loyaltyWashContainer;
    this.loyaltyWashInnerContainer = loyaltyWashInnerContainer;
    this.loyaltyWashView = loyaltyWashView;
    this.map = map;
    this.notificationAttention = notificationAttention;
    this.notificationBanner = notificationBanner;
    this.notificationBannerLayout = notificationBannerLayout;
    this.notificationContent = notificationContent;
    this.notificationCountIndicator = notificationCountIndicator;
    this.rootLayout = rootLayout;
    this.scanQrButton = scanQrButton;
    this.scanQrContainer = scanQrContainer;
    this.siteListFragment = siteListFragment;
    this.slidingLayout = slidingLayout;
  }

  /**
   * Left abstract so that the subclass can both store the model and mark its bindings as needing a
   * rebind.
   */
  public abstract void setLoyaltyVm(@Nullable LoyaltyWashViewModel LoyaltyVm);

  /**
   * Returns null until setLoyaltyVm is first called, or after it is called with null.
   */
  @Nullable
  public LoyaltyWashViewModel getLoyaltyVm() {
    return mLoyaltyVm;
  }

  @NonNull
  public static ActivitySiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set; inflateInternal accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike plain view bindings, inflating, attaching and creating the binding instance are all
    // handled by inflateInternal using the layout id.
    return ViewDataBinding.<ActivitySiteListBinding>inflateInternal(inflater, R.layout.activity_site_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the caller must place the returned root in a
    // view hierarchy itself.
    return ViewDataBinding.<ActivitySiteListBinding>inflateInternal(inflater, R.layout.activity_site_list, null, false, component);
  }

  public static ActivitySiteListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one set as an activity's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySiteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by layout id and returns a general ViewDataBinding, hence the
    // cast.
    return (ActivitySiteListBinding)bind(component, view, R.layout.activity_site_list);
  }
}

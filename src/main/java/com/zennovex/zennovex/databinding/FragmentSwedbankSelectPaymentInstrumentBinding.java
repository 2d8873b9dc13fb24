/*
 * Declares the view references and the view-model variable for the payment instrument selection
 * layout, while a concrete subclass does the wiring. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The returned object is the data binding
 * library's instance for this layout, cast to this type, so callers work only through the public
 * view fields and the vm accessors.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentViewModel;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public abstract class FragmentSwedbankSelectPaymentInstrumentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final SuperImageView cardChevron;

  @NonNull
  public final SuperTextView cardDetails;

  @NonNull
  public final SuperImageView cardLogo;

  @NonNull
  public final View cardSeparator;

  @NonNull
  public final SuperTextView cardTitle;

  @NonNull
  public final ConstraintLayout carpay;

  @NonNull
  public final SuperImageView carpayChevron;

  @NonNull
  public final SuperTextView carpayDetails;

  @NonNull
  public final SuperImageView carpayLogo;

  @NonNull
  public final View carpaySeparator;

  @NonNull
  public final SuperTextView carpayTitle;

  @NonNull
  public final SuperTextView info;

  @NonNull
  public final SuperImageView mastercardLogo;

  @NonNull
  public final SuperTextView optionalTitle;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final SuperButton skipButton;

  @NonNull
  public final SuperTextView skipDetails;

  @NonNull
  public final SuperTextView subtitle;

  @NonNull
  public final SuperImageView visaLogo;

  @Bindable
  protected SwedbankSelectPaymentInstrumentViewModel mVm;

  /**
   * _localFieldCount sizes the set of observable fields the subclass tracks; this layout's
   * implementation passes 0 because it observes nothing.
   */
  protected FragmentSwedbankSelectPaymentInstrumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout card, SuperImageView cardChevron,
      SuperTextView cardDetails, SuperImageView cardLogo, View cardSeparator,
      SuperTextView cardTitle, ConstraintLayout carpay, SuperImageView carpayChevron,
      SuperTextView carpayDetails, SuperImageView carpayLogo, View carpaySeparator,
      SuperTextView carpayTitle, SuperTextView info, SuperImageView mastercardLogo,
      SuperTextView optionalTitle, View separatorTop, SuperButton skipButton,
      SuperTextView skipDetails, SuperTextView subtitle, SuperImageView visaLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardChevron = cardChevron;
    this.cardDetails = cardDetails;
    this.cardLogo = cardLogo;
    this.cardSeparator = cardSeparator;
    this.cardTitle = cardTitle;
    this.carpay = carpay;
    this.carpayChevron = carpayChevron;
    this.carpayDetails = carpayDetails;
    this.carpayLogo = carpayLogo;
    this.carpaySeparator = carpaySeparator;
    this.carpayTitle = carpayTitle;
    this.info = info;
    this.mastercardLogo = mastercardLogo;
    this.optionalTitle = optionalTitle;
    this.separatorTop = separatorTop;
    this.skipButton = skipButton;
    this.skipDetails = skipDetails;
    this.subtitle = subtitle;
    this.visaLogo = visaLogo;
  }

  /**
   * Abstract so the implementation can record the change in its dirty flags and request a rebind
   * when the model is replaced.
   */
  public abstract void setVm(@Nullable SwedbankSelectPaymentInstrumentViewModel vm);

  /**
   * Returns the value last passed to setVm, which is null before the first call.
   */
  @Nullable
  public SwedbankSelectPaymentInstrumentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSwedbankSelectPaymentInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the process-wide default component, which may be null, to the deprecated overload
    // that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSwedbankSelectPaymentInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; when attachToRoot is true the returned
    // binding still describes the inflated layout, not the parent.
    return ViewDataBinding.<FragmentSwedbankSelectPaymentInstrumentBinding>inflateInternal(inflater, R.layout.fragment_swedbank_select_payment_instrument, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSwedbankSelectPaymentInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSwedbankSelectPaymentInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, so the caller must add getRoot() to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentSwedbankSelectPaymentInstrumentBinding>inflateInternal(inflater, R.layout.fragment_swedbank_select_payment_instrument, null, false, component);
  }

  @NonNull
  public static FragmentSwedbankSelectPaymentInstrumentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example one set by a fragment; the default
    // component is forwarded.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSwedbankSelectPaymentInstrumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast holds because
    // that binding extends this class.
    return (FragmentSwedbankSelectPaymentInstrumentBinding)bind(component, view, R.layout.fragment_swedbank_select_payment_instrument);
  }
}

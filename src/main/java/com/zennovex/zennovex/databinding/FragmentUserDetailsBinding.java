/*
 * Holds a typed, final reference to each view of the user-details layout, plus the bindable
 * view-model variable, and offers static entry points that inflate or bind that layout through the
 * data-binding library. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The component-taking
 * overloads hand the fragment_user_details layout id to ViewDataBinding.inflateInternal or bind
 * and cast the result to this type. A subclass implements setVm and writes mVm; getVm only reads
 * that field.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.zennovex.zennovex.R;
import com.zennovex.zennovex.view_models.login.UserDetailsViewModel;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperEditText;
import com.zennovex.zennovex.views.SuperSwitch;
import com.zennovex.zennovex.views.SuperTextView;

@SuppressWarnings("deprecation")
public abstract class FragmentUserDetailsBinding extends ViewDataBinding {

  @NonNull
  public final SuperEditText businessId;

  @NonNull
  public final SuperEditText companyName;

  @NonNull
  public final SuperTextView dataAgreementTitle;

  @NonNull
  public final SwitchButton dataProcessAgreement;

  @NonNull
  public final LinearLayout dataProcessingAgreementContainer;

  @NonNull
  public final SwitchButton dataTransferAgreement;

  @NonNull
  public final LinearLayout dataTransferAgreementContainer;

  @NonNull
  public final SwitchButton dataUsageAgreement;

  @NonNull
  public final LinearLayout dataUsageAgreementContainer;

  @NonNull
  public final SuperButton doneButton;

  @NonNull
  public final SuperEditText email;

  @NonNull
  public final SuperEditText firstName;

  @NonNull
  public final SuperEditText lastName;

  @NonNull
  public final LinearLayout marketingEnabledContainer;

  @NonNull
  public final SuperTextView marketingTitle;

  @NonNull
  public final SuperEditText phoneNumber;

  @NonNull
  public final SuperSwitch receiveEmailMarketing;

  @NonNull
  public final SuperSwitch receiveSmsMarketing;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SuperTextView subtitle;

  @NonNull
  public final SuperTextView termsAndConditions;

  @NonNull
  public final SuperEditText zipCode;

  /**
   * Backs getVm and is written only through the subclass setVm. The constructor leaves it unset,
   * so it stays null until a view model is supplied.
   */
  @Bindable
  protected UserDetailsViewModel mVm;

  /**
   * The superclass receives the binding component, the root view and the number of observed local
   * fields, and each view is then stored once. Several neighbouring parameters share a type
   * (businessId and companyName are both SuperEditText), so passing views in the wrong order still
   * compiles but links fields to the wrong widgets.
   */
  protected FragmentUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperEditText businessId, SuperEditText companyName, SuperTextView dataAgreementTitle,
      SwitchButton dataProcessAgreement, LinearLayout dataProcessingAgreementContainer,
      SwitchButton dataTransferAgreement, LinearLayout dataTransferAgreementContainer,
      SwitchButton dataUsageAgreement, LinearLayout dataUsageAgreementContainer,
      SuperButton doneButton, SuperEditText email, SuperEditText firstName, SuperEditText lastName,
      LinearLayout marketingEnabledContainer, SuperTextView marketingTitle,
      SuperEditText phoneNumber, SuperSwitch receiveEmailMarketing, SuperSwitch receiveSmsMarketing,
      ScrollView scrollView, SuperTextView subtitle, SuperTextView termsAndConditions,
      SuperEditText zipCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessId = businessId;
    this.companyName = companyName;
    this.dataAgreementTitle = dataAgreementTitle;
    this.dataProcessAgreement = dataProcessAgreement;
    this.dataProcessingAgreementContainer = dataProcessingAgreementContainer;
    this.dataTransferAgreement = dataTransferAgreement;
    this.dataTransferAgreementContainer = dataTransferAgreementContainer;
    this.dataUsageAgreement = dataUsageAgreement;
    this.dataUsageAgreementContainer = dataUsageAgreementContainer;
    this.doneButton = doneButton;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.marketingEnabledContainer = marketingEnabledContainer;
    this.marketingTitle = marketingTitle;
    this.phoneNumber = phoneNumber;
    this.receiveEmailMarketing = receiveEmailMarketing;
    this.receiveSmsMarketing = receiveSmsMarketing;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.termsAndConditions = termsAndConditions;
    this.zipCode = zipCode;
  }

  /**
   * The subclass decides whether storing a new view model also marks bindings dirty and schedules
   * a rebind.
   */
  public abstract void setVm(@Nullable UserDetailsViewModel vm);

  @Nullable
  public UserDetailsViewModel getVm() {
    return mVm;
  }

  /**
   * Same as the four-argument overload, using whatever component DataBindingUtil currently holds
   * as its default.
   */
  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_user_details under root with the given component and casts the result to
   * this type, so that layout must map to this binding class.
   */
  @NonNull
  @Deprecated
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDetailsBinding>inflateInternal(inflater, R.layout.fragment_user_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching; layout parameters from a parent are therefore
    // not applied at inflation time.
    return ViewDataBinding.<FragmentUserDetailsBinding>inflateInternal(inflater, R.layout.fragment_user_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from fragment_user_details, using the default component.
   */
  public static FragmentUserDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, and the cast assumes that id resolves to this binding
    // class.
    return (FragmentUserDetailsBinding)bind(component, view, R.layout.fragment_user_details);
  }
}

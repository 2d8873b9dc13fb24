/*
 * Fills SignupFragment's six injected fields. The user and UI services go through the
 * base-fragment injector, and the operator-group service, signup service, vehicle payment helper
 * and payment-method authentication helper go through this class's setters. The constructor or
 * create stores six providers; injectMembers resolves each of them once per call, in a fixed
 * order, and assigns the results. No view-model provider is kept, so this injector sets no vm
 * field.
 */
package com.zennovex.zennovex.fragments.signup;

import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.PaymentMethodAuthenticationUtil;
import com.zennovex.zennovex.utils.VehiclePaymentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  private final Provider<SignupService> signupServiceProvider;

  private final Provider<VehiclePaymentUtil> paymentUtilProvider;

  private final Provider<PaymentMethodAuthenticationUtil> paymentMethodUtilProvider;

  /**
   * The six type parameters all differ, so the compiler rejects arguments passed in the wrong
   * order. Null providers are not checked and only fail at the first injectMembers call.
   */
  public SignupFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<SignupService> signupServiceProvider,
      Provider<VehiclePaymentUtil> paymentUtilProvider,
      Provider<PaymentMethodAuthenticationUtil> paymentMethodUtilProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.signupServiceProvider = signupServiceProvider;
    this.paymentUtilProvider = paymentUtilProvider;
    this.paymentMethodUtilProvider = paymentMethodUtilProvider;
  }

  public static MembersInjector<SignupFragment> create(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<SignupService> signupServiceProvider,
      Provider<VehiclePaymentUtil> paymentUtilProvider,
      Provider<PaymentMethodAuthenticationUtil> paymentMethodUtilProvider) {
    return new SignupFragment_MembersInjector(userServiceProvider, uiServiceProvider, operatorGroupServiceProvider, signupServiceProvider, paymentUtilProvider, paymentMethodUtilProvider);
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    injectSignupService(instance, signupServiceProvider.get());
    injectPaymentUtil(instance, paymentUtilProvider.get());
    injectPaymentMethodUtil(instance, paymentMethodUtilProvider.get());
  }

  /**
   * Each setter below is a direct, unchecked field write that replaces any earlier value, and each
   * can be called on its own with a value already at hand.
   */
  public static void injectOperatorGroupService(SignupFragment instance,
      OperatorGroupService operatorGroupService) {
    instance.operatorGroupService = operatorGroupService;
  }

  public static void injectSignupService(SignupFragment instance, SignupService signupService) {
    instance.signupService = signupService;
  }

  /**
   * In this fragment the paymentUtil field takes a VehiclePaymentUtil, not the ProductPaymentUtil
   * used by PurchaseProductFragment.
   */
  public static void injectPaymentUtil(SignupFragment instance, VehiclePaymentUtil paymentUtil) {
    instance.paymentUtil = paymentUtil;
  }

  /**
   * Stores the authentication helper in paymentMethodUtil, a field separate from paymentUtil; the
   * two setters never touch each other's field.
   */
  public static void injectPaymentMethodUtil(SignupFragment instance,
      PaymentMethodAuthenticationUtil paymentMethodUtil) {
    instance.paymentMethodUtil = paymentMethodUtil;
  }
}

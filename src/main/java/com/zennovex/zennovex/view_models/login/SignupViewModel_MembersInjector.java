/*
 * Completes an already constructed SignupViewModel by writing seven dependencies into its fields:
 * the user, payment method, signup, vehicle and product services, the Configuration, and a
 * SwedbankSignupAddPaymentInstrumentViewModel. The constructor and create take the seven providers
 * in one fixed order and store them unchanged. injectMembers then reads each provider once per
 * call, in that same order, and passes the result to a matching static setter. Each setter writes
 * one field directly, so every field name here must match a field the view model exposes to this
 * package.
 */
package com.zennovex.zennovex.view_models.login;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.ProductService;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupViewModel_MembersInjector implements MembersInjector<SignupViewModel> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<SignupService> signupServiceProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  /**
   * This provider yields another view model rather than a service; SignupViewModel simply receives
   * whatever instance the provider returns.
   */
  private final Provider<SwedbankSignupAddPaymentInstrumentViewModel> swedbankVmProvider;

  public SignupViewModel_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<Configuration> configProvider, Provider<SignupService> signupServiceProvider,
      Provider<VehicleService> vehicleServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<SwedbankSignupAddPaymentInstrumentViewModel> swedbankVmProvider) {
    this.userServiceProvider = userServiceProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
    this.configProvider = configProvider;
    this.signupServiceProvider = signupServiceProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.swedbankVmProvider = swedbankVmProvider;
  }

  /**
   * create passes its arguments to the constructor in the same positions, so adding a dependency
   * means extending both parameter lists and injectMembers together.
   */
  public static MembersInjector<SignupViewModel> create(Provider<UserService> userServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<Configuration> configProvider, Provider<SignupService> signupServiceProvider,
      Provider<VehicleService> vehicleServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<SwedbankSignupAddPaymentInstrumentViewModel> swedbankVmProvider) {
    return new SignupViewModel_MembersInjector(userServiceProvider, paymentMethodServiceProvider, configProvider, signupServiceProvider, vehicleServiceProvider, productServiceProvider, swedbankVmProvider);
  }

  @Override
  public void injectMembers(SignupViewModel instance) {
    // There are seven provider reads per call; if one throws, the fields before it are already
    // written and the rest keep their previous values.
    injectUserService(instance, userServiceProvider.get());
    injectPaymentMethodService(instance, paymentMethodServiceProvider.get());
    injectConfig(instance, configProvider.get());
    injectSignupService(instance, signupServiceProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectSwedbankVm(instance, swedbankVmProvider.get());
  }

  public static void injectUserService(SignupViewModel instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectPaymentMethodService(SignupViewModel instance,
      PaymentMethodService paymentMethodService) {
    instance.paymentMethodService = paymentMethodService;
  }

  public static void injectConfig(SignupViewModel instance, Configuration config) {
    instance.config = config;
  }

  public static void injectSignupService(SignupViewModel instance, SignupService signupService) {
    instance.signupService = signupService;
  }

  public static void injectVehicleService(SignupViewModel instance, VehicleService vehicleService) {
    instance.vehicleService = vehicleService;
  }

  public static void injectProductService(SignupViewModel instance, ProductService productService) {
    instance.productService = productService;
  }

  public static void injectSwedbankVm(SignupViewModel instance,
      SwedbankSignupAddPaymentInstrumentViewModel swedbankVm) {
    // This field comes last in the injection order, so it is written only after all six other
    // fields have been set.
    instance.swedbankVm = swedbankVm;
  }
}

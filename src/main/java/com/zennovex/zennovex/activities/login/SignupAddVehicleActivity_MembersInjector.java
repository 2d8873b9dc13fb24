/*
 * Fills the dependency fields of a SignupAddVehicleActivity through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, captures nine javax.inject providers.
 * injectMembers later reads one value from each provider and passes it to the static setters of
 * the BaseActivity, ManageVehicleActivityBase and AddVehicleActivity injectors. It then sets the
 * activity's own signupService field.
 */
package com.zennovex.zennovex.activities.login;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.AddVehicleActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.ManageVehicleActivityBase_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.CouponFeature;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.Preferences;
import com.zennovex.zennovex.utils.VehiclePaymentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupAddVehicleActivity_MembersInjector implements MembersInjector<SignupAddVehicleActivity> {
  /**
   * Each provider is kept unchanged for the injector's lifetime and is asked for a value only
   * inside injectMembers, so a provider that cannot supply one fails at injection time, not at
   * construction.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  private final Provider<Preferences> prefProvider;

  private final Provider<VehiclePaymentUtil> paymentUtilProvider;

  private final Provider<CouponFeature> couponFeatureProvider;

  private final Provider<SignupService> signupServiceProvider;

  /**
   * No argument is checked for null; a null provider is stored as is and only surfaces as a
   * NullPointerException when injectMembers calls get on it.
   */
  public SignupAddVehicleActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<Preferences> prefProvider,
      Provider<VehiclePaymentUtil> paymentUtilProvider,
      Provider<CouponFeature> couponFeatureProvider,
      Provider<SignupService> signupServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.prefProvider = prefProvider;
    this.paymentUtilProvider = paymentUtilProvider;
    this.couponFeatureProvider = couponFeatureProvider;
    this.signupServiceProvider = signupServiceProvider;
  }

  /**
   * Returns the same object the constructor builds, typed as the interface; since every parameter
   * is a Provider of a different type, passing them in another order would not compile.
   */
  public static MembersInjector<SignupAddVehicleActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<Preferences> prefProvider,
      Provider<VehiclePaymentUtil> paymentUtilProvider,
      Provider<CouponFeature> couponFeatureProvider,
      Provider<SignupService> signupServiceProvider) {
    return new SignupAddVehicleActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, operatorGroupServiceProvider, prefProvider, paymentUtilProvider, couponFeatureProvider, signupServiceProvider);
  }

  /**
   * Every call asks all nine providers again, so injecting the same activity twice overwrites each
   * field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(SignupAddVehicleActivity instance) {
    // The shared setters of the other injectors take this activity as their target, so it must be
    // type-compatible with their parameters.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    ManageVehicleActivityBase_MembersInjector.injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    ManageVehicleActivityBase_MembersInjector.injectPref(instance, prefProvider.get());
    ManageVehicleActivityBase_MembersInjector.injectPaymentUtil(instance, paymentUtilProvider.get());
    AddVehicleActivity_MembersInjector.injectCouponFeature(instance, couponFeatureProvider.get());
    // The activity's own field is set last, after every setter owned by another injector has run.
    injectSignupService(instance, signupServiceProvider.get());
  }

  public static void injectSignupService(SignupAddVehicleActivity instance,
      SignupService signupService) {
    // Assigns the field directly, so signupService must stay visible from this package; making it
    // private would break this line.
    instance.signupService = signupService;
  }
}

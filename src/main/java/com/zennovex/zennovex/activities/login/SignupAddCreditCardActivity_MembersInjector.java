/*
 * Fills the dependency fields of a SignupAddCreditCardActivity from seven providers. The instance
 * is passed to ManageCreditCardActivity_MembersInjector.injectConfig, so it is a
 * ManageCreditCardActivity, and its config field is set through that class's injector.
 * injectMembers runs from the top of the hierarchy down: the four base-activity fields, then
 * config, then this class's own signupService and couponFeature. Each get is called once per pass.
 */
package com.zennovex.zennovex.activities.login;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.ManageCreditCardActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.CouponFeature;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupAddCreditCardActivity_MembersInjector implements MembersInjector<SignupAddCreditCardActivity> {
    private final Provider<UserService> userServiceProvider;
    private final Provider<UIComponentService> uiServiceProvider;
    private final Provider<AppUpdateService> appUpdateServiceProvider;
    private final Provider<Configuration> configurationProvider;
    /**
     * Feeds the config field set through ManageCreditCardActivity_MembersInjector, separate from
     * configurationProvider, which feeds the base-class field. The two fields hold the same object
     * only if both providers return it.
     */
    private final Provider<Configuration> configProvider;
    private final Provider<SignupService> signupServiceProvider;
    private final Provider<CouponFeature> couponFeatureProvider;

    public SignupAddCreditCardActivity_MembersInjector(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<Configuration> configProvider,
            Provider<SignupService> signupServiceProvider,
            Provider<CouponFeature> couponFeatureProvider) {  
        // Stores the providers only. Nothing is fetched and nothing is checked until injectMembers
        // runs.
        this.userServiceProvider = userServiceProvider;
        this.uiServiceProvider = uiServiceProvider;
        this.appUpdateServiceProvider = appUpdateServiceProvider;
        this.configurationProvider = configurationProvider;
        this.configProvider = configProvider;
        this.signupServiceProvider = signupServiceProvider;
        this.couponFeatureProvider = couponFeatureProvider;
    }

    public static MembersInjector<SignupAddCreditCardActivity> create(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<Configuration> configProvider,
            Provider<SignupService> signupServiceProvider,
            Provider<CouponFeature> couponFeatureProvider) {  
        // Passes the providers on by position. The two Configuration parameters share a type, so a
        // swap compiles but crosses the base and parent-class fields.
        return new SignupAddCreditCardActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, configProvider, signupServiceProvider, couponFeatureProvider);
    }

    @Override
    public void injectMembers(SignupAddCreditCardActivity instance) {  
        // If any get throws, the pass stops there: earlier fields stay set and later ones keep
        // their previous values.
        BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
        BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
        BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
        BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
        // Uses the parent injector's setter for the inherited field, so changes to that setter
        // also affect this call.
        ManageCreditCardActivity_MembersInjector.injectConfig(instance, configProvider.get());
        injectSignupService(instance, signupServiceProvider.get());
        injectCouponFeature(instance, couponFeatureProvider.get());
    }

    /**
     * Assigns the field directly. A null value is stored as given.
     */
    public static void injectSignupService(SignupAddCreditCardActivity instance, SignupService signupService) {  
        instance.signupService = signupService;
    }

    /**
     * Set last in each pass, and it replaces any earlier couponFeature value.
     */
    public static void injectCouponFeature(SignupAddCreditCardActivity instance, CouponFeature couponFeature) {  
        instance.couponFeature = couponFeature;
    }

}

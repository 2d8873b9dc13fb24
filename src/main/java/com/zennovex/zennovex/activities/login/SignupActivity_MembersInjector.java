/*
 * Fills the dependency fields of a SignupActivity from six providers. injectMembers sets the four
 * fields shared with the base activity through BaseActivity_MembersInjector, then the activity's
 * own signupService and paymentUtil through the two static setters. Each provider's get is called
 * once per pass. The setters can also be called on their own to replace a single field.
 */
package com.zennovex.zennovex.activities.login;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.VehiclePaymentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
    private final Provider<UserService> userServiceProvider;
    private final Provider<UIComponentService> uiServiceProvider;
    private final Provider<AppUpdateService> appUpdateServiceProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<SignupService> signupServiceProvider;
    /**
     * Source of the VehiclePaymentUtil stored in the activity's paymentUtil field. The parameter
     * and setter use that shorter name rather than the type name.
     */
    private final Provider<VehiclePaymentUtil> paymentUtilProvider;

    public SignupActivity_MembersInjector(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<SignupService> signupServiceProvider,
            Provider<VehiclePaymentUtil> paymentUtilProvider) {  
        // Holds the providers without validation, so a null provider fails only when injectMembers
        // calls get on it.
        this.userServiceProvider = userServiceProvider;
        this.uiServiceProvider = uiServiceProvider;
        this.appUpdateServiceProvider = appUpdateServiceProvider;
        this.configurationProvider = configurationProvider;
        this.signupServiceProvider = signupServiceProvider;
        this.paymentUtilProvider = paymentUtilProvider;
    }

    public static MembersInjector<SignupActivity> create(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<SignupService> signupServiceProvider,
            Provider<VehiclePaymentUtil> paymentUtilProvider) {  
        // Creates an injector with the six providers in constructor order.
        return new SignupActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, signupServiceProvider, paymentUtilProvider);
    }

    @Override
    public void injectMembers(SignupActivity instance) {  
        // Base-class fields are written first. If a get throws, the fields already written stay
        // set and the remaining ones keep their old values.
        BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
        BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
        BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
        BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
        injectSignupService(instance, signupServiceProvider.get());
        // Set last, so it is the field skipped if the signup provider throws.
        injectPaymentUtil(instance, paymentUtilProvider.get());
    }

    /**
     * Direct field assignment with no check. Null is stored as given.
     */
    public static void injectSignupService(SignupActivity instance, SignupService signupService) {  
        instance.signupService = signupService;
    }

    /**
     * Overwrites any earlier paymentUtil value on each call.
     */
    public static void injectPaymentUtil(SignupActivity instance, VehiclePaymentUtil paymentUtil) {  
        instance.paymentUtil = paymentUtil;
    }

}

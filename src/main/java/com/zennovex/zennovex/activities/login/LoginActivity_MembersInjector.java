/*
 * Fills the dependency fields of a LoginActivity from six providers. injectMembers sets the four
 * base-activity fields through BaseActivity_MembersInjector first, then the activity's own config
 * and signupService fields through the static setters below. Each provider's get is called once
 * per pass. The providers are held for the injector's lifetime, so the same injector can serve
 * repeated injections.
 */
package com.zennovex.zennovex.activities.login;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<UserService> userServiceProvider;
    private final Provider<UIComponentService> uiServiceProvider;
    private final Provider<AppUpdateService> appUpdateServiceProvider;
    private final Provider<Configuration> configurationProvider;
    /**
     * Feeds LoginActivity's own config field. The base-class configuration field comes from
     * configurationProvider instead, and the two are filled independently.
     */
    private final Provider<Configuration> configProvider;
    private final Provider<SignupService> signupServiceProvider;

    public LoginActivity_MembersInjector(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<Configuration> configProvider,
            Provider<SignupService> signupServiceProvider) {  
        // Stores the providers without checking them. A null one surfaces as a
        // NullPointerException on its first get in injectMembers.
        this.userServiceProvider = userServiceProvider;
        this.uiServiceProvider = uiServiceProvider;
        this.appUpdateServiceProvider = appUpdateServiceProvider;
        this.configurationProvider = configurationProvider;
        this.configProvider = configProvider;
        this.signupServiceProvider = signupServiceProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<Configuration> configProvider,
            Provider<SignupService> signupServiceProvider) {  
        // Passes the arguments through in the same order. Swapping the two Configuration providers
        // compiles but crosses the base and subclass fields.
        return new LoginActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, configProvider, signupServiceProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {  
        // Order runs from base class to subclass. A failing get stops the pass, leaving the
        // earlier fields set and the later ones unchanged.
        BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
        BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
        BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
        BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
        injectConfig(instance, configProvider.get());
        injectSignupService(instance, signupServiceProvider.get());
    }

    public static void injectConfig(LoginActivity instance, Configuration config) {  
        instance.config = config;
    }

    /**
     * Writes the field directly from this package and stores null as given.
     */
    public static void injectSignupService(LoginActivity instance, SignupService signupService) {  
        instance.signupService = signupService;
    }

}

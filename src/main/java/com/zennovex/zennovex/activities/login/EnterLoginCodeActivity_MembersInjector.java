/*
 * Fills the dependency fields of an EnterLoginCodeActivity from seven providers that are stored at
 * construction. injectMembers first sets the four fields shared with the base activity through
 * BaseActivity_MembersInjector. It then sets the activity's own config, pref and operatorService
 * fields through the static setters below. Every pass calls get on each provider exactly once, so
 * one injector instance can fill any number of activities. The static setters each write a single
 * field and can also be called on their own, without a full pass.
 */
package com.zennovex.zennovex.activities.login;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.OperatorService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterLoginCodeActivity_MembersInjector implements MembersInjector<EnterLoginCodeActivity> {
    private final Provider<UserService> userServiceProvider;
    private final Provider<UIComponentService> uiServiceProvider;
    private final Provider<AppUpdateService> appUpdateServiceProvider;
    private final Provider<Configuration> configurationProvider;
    /**
     * A second Configuration source, kept apart from configurationProvider. This one feeds the
     * activity's own config field, while configurationProvider feeds the base-class field, so the
     * two fields hold different objects whenever the two providers return different objects.
     */
    private final Provider<Configuration> configProvider;
    private final Provider<Preferences> prefProvider;
    private final Provider<OperatorService> operatorServiceProvider;

    public EnterLoginCodeActivity_MembersInjector(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<Configuration> configProvider,
            Provider<Preferences> prefProvider,
            Provider<OperatorService> operatorServiceProvider) {  
        // Only stores the providers and does no null checks. A null provider fails later, with a
        // NullPointerException when injectMembers calls get on it, and nothing is fetched before
        // that call.
        this.userServiceProvider = userServiceProvider;
        this.uiServiceProvider = uiServiceProvider;
        this.appUpdateServiceProvider = appUpdateServiceProvider;
        this.configurationProvider = configurationProvider;
        this.configProvider = configProvider;
        this.prefProvider = prefProvider;
        this.operatorServiceProvider = operatorServiceProvider;
    }

    public static MembersInjector<EnterLoginCodeActivity> create(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<Configuration> configProvider,
            Provider<Preferences> prefProvider,
            Provider<OperatorService> operatorServiceProvider) {  
        // Forwards the seven providers by position. Two parameters share the Configuration type,
        // so passing them swapped still compiles but sends each value to the other field.
        return new EnterLoginCodeActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, configProvider, prefProvider, operatorServiceProvider);
    }

    @Override
    public void injectMembers(EnterLoginCodeActivity instance) {  
        // Base-class fields are set first. If any get call throws, the fields written before it
        // keep their new values, and the rest keep whatever they held before.
        BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
        BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
        BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
        BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
        injectConfig(instance, configProvider.get());
        injectPref(instance, prefProvider.get());
        injectOperatorService(instance, operatorServiceProvider.get());
    }

    /**
     * Assigns the field directly, so the activity's config field must be reachable from this
     * package. A null argument is stored as given.
     */
    public static void injectConfig(EnterLoginCodeActivity instance, Configuration config) {  
        instance.config = config;
    }

    public static void injectPref(EnterLoginCodeActivity instance, Preferences pref) {  
        instance.pref = pref;
    }

    /**
     * Like the other setters, it writes without checks and overwrites any earlier value, so a
     * repeated injection replaces the service.
     */
    public static void injectOperatorService(EnterLoginCodeActivity instance, OperatorService operatorService) {  
        instance.operatorService = operatorService;
    }

}

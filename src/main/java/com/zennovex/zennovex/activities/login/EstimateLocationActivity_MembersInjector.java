/*
 * Fills the dependency fields of an EstimateLocationActivity from six providers. injectMembers
 * sets the four base-activity fields through BaseActivity_MembersInjector, then the activity's own
 * geoCodingService and config fields. Each get is called once per pass. The two static setters
 * write one field each and can be used apart from a full pass.
 */
package com.zennovex.zennovex.activities.login;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.GeoCodingService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimateLocationActivity_MembersInjector implements MembersInjector<EstimateLocationActivity> {
    private final Provider<UserService> userServiceProvider;
    private final Provider<UIComponentService> uiServiceProvider;
    private final Provider<AppUpdateService> appUpdateServiceProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<GeoCodingService> geoCodingServiceProvider;
    /**
     * Feeds the activity's own config field, while configurationProvider feeds the base-class
     * field. The two fields match only if both providers hand out the same object.
     */
    private final Provider<Configuration> configProvider;

    public EstimateLocationActivity_MembersInjector(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<GeoCodingService> geoCodingServiceProvider,
            Provider<Configuration> configProvider) {  
        // No value is fetched here, so whatever the providers return is decided when injectMembers
        // runs, not when the injector is built.
        this.userServiceProvider = userServiceProvider;
        this.uiServiceProvider = uiServiceProvider;
        this.appUpdateServiceProvider = appUpdateServiceProvider;
        this.configurationProvider = configurationProvider;
        this.geoCodingServiceProvider = geoCodingServiceProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<EstimateLocationActivity> create(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<GeoCodingService> geoCodingServiceProvider,
            Provider<Configuration> configProvider) {  
        // Argument order is positional. configProvider comes last here, after the GeoCodingService
        // provider, unlike in the other injectors that also take two Configuration providers, so
        // callers must follow this signature exactly.
        return new EstimateLocationActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, geoCodingServiceProvider, configProvider);
    }

    @Override
    public void injectMembers(EstimateLocationActivity instance) {  
        BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
        BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
        BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
        BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
        // Own fields follow the base ones. If the geo-coding provider throws, config is not set in
        // this pass, but the four base fields already are.
        injectGeoCodingService(instance, geoCodingServiceProvider.get());
        injectConfig(instance, configProvider.get());
    }

    /**
     * Direct assignment with no null check. The value given replaces any earlier one.
     */
    public static void injectGeoCodingService(EstimateLocationActivity instance, GeoCodingService geoCodingService) {  
        instance.geoCodingService = geoCodingService;
    }

    public static void injectConfig(EstimateLocationActivity instance, Configuration config) {  
        instance.config = config;
    }

}

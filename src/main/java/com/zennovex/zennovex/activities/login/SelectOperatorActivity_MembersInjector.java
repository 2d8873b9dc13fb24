/*
 * Fills the dependency fields of a SelectOperatorActivity from six providers. injectMembers sets
 * the four base-activity fields through BaseActivity_MembersInjector, then operatorGroupService
 * and picasso through the static setters here. Those two setters are also called by the
 * LoginSelectOperatorActivity injector for its subclass instances. Because of that, changing their
 * names or parameters affects both injectors.
 */
package com.zennovex.zennovex.activities.login;

import com.squareup.picasso.Picasso;
import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectOperatorActivity_MembersInjector implements MembersInjector<SelectOperatorActivity> {
    private final Provider<UserService> userServiceProvider;
    private final Provider<UIComponentService> uiServiceProvider;
    private final Provider<AppUpdateService> appUpdateServiceProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<OperatorGroupService> operatorGroupServiceProvider;
    /**
     * Supplies the Picasso instance stored in the activity's picasso field. Whether each pass gets
     * a fresh or a shared object depends on the provider.
     */
    private final Provider<Picasso> picassoProvider;

    public SelectOperatorActivity_MembersInjector(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<OperatorGroupService> operatorGroupServiceProvider,
            Provider<Picasso> picassoProvider) {  
        // Only saves the providers. A null provider fails with a NullPointerException on the first
        // injectMembers call, not here.
        this.userServiceProvider = userServiceProvider;
        this.uiServiceProvider = uiServiceProvider;
        this.appUpdateServiceProvider = appUpdateServiceProvider;
        this.configurationProvider = configurationProvider;
        this.operatorGroupServiceProvider = operatorGroupServiceProvider;
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<SelectOperatorActivity> create(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<OperatorGroupService> operatorGroupServiceProvider,
            Provider<Picasso> picassoProvider) {  
        // Forwards the six providers in constructor order.
        return new SelectOperatorActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, operatorGroupServiceProvider, picassoProvider);
    }

    @Override
    public void injectMembers(SelectOperatorActivity instance) {  
        // Base fields come first, then this class's own two. An exception from any get leaves the
        // later fields untouched for this pass.
        BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
        BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
        BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
        BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
        injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
        injectPicasso(instance, picassoProvider.get());
    }

    /**
     * Accepts any SelectOperatorActivity, including a LoginSelectOperatorActivity, and overwrites
     * the field without a null check.
     */
    public static void injectOperatorGroupService(SelectOperatorActivity instance, OperatorGroupService operatorGroupService) {  
        instance.operatorGroupService = operatorGroupService;
    }

    /**
     * Same pattern as the setter above. The picasso field must be reachable from this package.
     */
    public static void injectPicasso(SelectOperatorActivity instance, Picasso picasso) {  
        instance.picasso = picasso;
    }

}

/*
 * Fills the dependency fields of a LoginSelectOperatorActivity from seven providers. The instance
 * is passed to SelectOperatorActivity_MembersInjector's setters, so it is a
 * SelectOperatorActivity, and its operatorGroupService and picasso fields are set through that
 * injector. Only pref is written by this class's own setter. The order runs from the top of the
 * hierarchy down: the base activity's four fields, then the two SelectOperatorActivity fields,
 * then pref, with one get per provider per pass.
 */
package com.zennovex.zennovex.activities.login;

import com.squareup.picasso.Picasso;
import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSelectOperatorActivity_MembersInjector implements MembersInjector<LoginSelectOperatorActivity> {
    private final Provider<UserService> userServiceProvider;
    private final Provider<UIComponentService> uiServiceProvider;
    private final Provider<AppUpdateService> appUpdateServiceProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<OperatorGroupService> operatorGroupServiceProvider;
    private final Provider<Picasso> picassoProvider;
    /**
     * Its pref field is the only one this injector writes through its own setter. Every other
     * field is reached through a parent class's injector.
     */
    private final Provider<Preferences> prefProvider;

    public LoginSelectOperatorActivity_MembersInjector(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<OperatorGroupService> operatorGroupServiceProvider,
            Provider<Picasso> picassoProvider,
            Provider<Preferences> prefProvider) {  
        // Keeps the providers for later and fetches nothing. Null providers go unnoticed until
        // injectMembers calls get.
        this.userServiceProvider = userServiceProvider;
        this.uiServiceProvider = uiServiceProvider;
        this.appUpdateServiceProvider = appUpdateServiceProvider;
        this.configurationProvider = configurationProvider;
        this.operatorGroupServiceProvider = operatorGroupServiceProvider;
        this.picassoProvider = picassoProvider;
        this.prefProvider = prefProvider;
    }

    public static MembersInjector<LoginSelectOperatorActivity> create(
            Provider<UserService> userServiceProvider,
            Provider<UIComponentService> uiServiceProvider,
            Provider<AppUpdateService> appUpdateServiceProvider,
            Provider<Configuration> configurationProvider,
            Provider<OperatorGroupService> operatorGroupServiceProvider,
            Provider<Picasso> picassoProvider,
            Provider<Preferences> prefProvider) {  
        // Arguments are forwarded by position in the same order as the constructor.
        return new LoginSelectOperatorActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, operatorGroupServiceProvider, picassoProvider, prefProvider);
    }

    @Override
    public void injectMembers(LoginSelectOperatorActivity instance) {  
        BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
        BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
        BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
        BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
        // Uses the parent injector's static setters for the inherited fields instead of assigning
        // them here. A change to those setters' names or parameter types therefore breaks this
        // call too.
        SelectOperatorActivity_MembersInjector.injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
        SelectOperatorActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
        // Set last, after all inherited fields. If an earlier get throws, pref keeps its previous
        // value.
        injectPref(instance, prefProvider.get());
    }

    /**
     * Assigns the field directly and stores null as given.
     */
    public static void injectPref(LoginSelectOperatorActivity instance, Preferences pref) {  
        instance.pref = pref;
    }

}

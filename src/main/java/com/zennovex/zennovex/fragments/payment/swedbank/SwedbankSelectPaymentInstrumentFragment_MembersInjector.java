/*
 * Fills the injected fields of SwedbankSelectPaymentInstrumentFragment from three Dagger
 * providers. The constructor, or the static create shortcut, stores the providers. injectMembers
 * then takes one value from each provider: the user and UI services go through the base-fragment
 * injector, and the view model goes through injectVm. The providers are kept instead of values, so
 * each injectMembers call asks every provider again, and whether it gets back a shared or a new
 * object depends on how that binding is scoped.
 */
package com.zennovex.zennovex.fragments.payment.swedbank;

import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwedbankSelectPaymentInstrumentFragment_MembersInjector implements MembersInjector<SwedbankSelectPaymentInstrumentFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<SwedbankSelectPaymentInstrumentViewModel> vmProvider;

  /**
   * The providers are stored without null checks, so a null provider only fails, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public SwedbankSelectPaymentInstrumentFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<SwedbankSelectPaymentInstrumentViewModel> vmProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.vmProvider = vmProvider;
  }

  public static MembersInjector<SwedbankSelectPaymentInstrumentFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<SwedbankSelectPaymentInstrumentViewModel> vmProvider) {
    return new SwedbankSelectPaymentInstrumentFragment_MembersInjector(userServiceProvider, uiServiceProvider, vmProvider);
  }

  @Override
  public void injectMembers(SwedbankSelectPaymentInstrumentFragment instance) {
    // The base-class fields are set first and vm last; if a provider throws, the fields assigned
    // before it stay set and the later ones stay unset.
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectVm(instance, vmProvider.get());
  }

  /**
   * This assigns the field directly, so vm must be visible from this package. It can be called
   * alone with a ready value, null included, without any provider.
   */
  public static void injectVm(SwedbankSelectPaymentInstrumentFragment instance,
      SwedbankSelectPaymentInstrumentViewModel vm) {
    instance.vm = vm;
  }
}

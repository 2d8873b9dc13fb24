/*
 * Fills SwedbankVerificationFragment's injected fields the same way the payment-instrument
 * injector does. It keeps providers for the user service, UI service and verification view model.
 * Each injectMembers call resolves all three, passes the two services to the base-fragment
 * injector and stores the view model in the fragment's vm field.
 */
package com.zennovex.zennovex.fragments.payment.swedbank;

import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwedbankVerificationFragment_MembersInjector implements MembersInjector<SwedbankVerificationFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<SwedbankVerificationViewModel> vmProvider;

  /**
   * A null argument is accepted here and only surfaces as a NullPointerException at the first
   * injectMembers call.
   */
  public SwedbankVerificationFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<SwedbankVerificationViewModel> vmProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.vmProvider = vmProvider;
  }

  public static MembersInjector<SwedbankVerificationFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<SwedbankVerificationViewModel> vmProvider) {
    return new SwedbankVerificationFragment_MembersInjector(userServiceProvider, uiServiceProvider, vmProvider);
  }

  @Override
  public void injectMembers(SwedbankVerificationFragment instance) {
    // Three get calls run in this order for each fragment injected; none of the values is cached
    // by this class.
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectVm(instance, vmProvider.get());
  }

  /**
   * This is a plain field write with no checks, usable on its own with an already-built view
   * model.
   */
  public static void injectVm(SwedbankVerificationFragment instance,
      SwedbankVerificationViewModel vm) {
    instance.vm = vm;
  }
}

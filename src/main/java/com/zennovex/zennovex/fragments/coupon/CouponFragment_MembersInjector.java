/*
 * Supplies a CouponFragment with its UserService and UIComponentService base fields and an
 * OperatorGroupService. The three Providers are fixed at construction, and their values are read
 * afresh each time injectMembers runs. The base fields are set through
 * BaseFragment_MembersInjector's static helpers, and the operator-group field through this class's
 * own helper.
 */
package com.zennovex.zennovex.fragments.coupon;

import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  public CouponFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
  }

  public static MembersInjector<CouponFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider) {
    return new CouponFragment_MembersInjector(userServiceProvider, uiServiceProvider, operatorGroupServiceProvider);
  }

  /**
   * Three get() calls, one per field, in the order user, UI, operator group. A failure in a later
   * provider leaves the earlier fields already assigned.
   */
  @Override
  public void injectMembers(CouponFragment instance) {
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
  }

  /**
   * Static and independent of any injector instance. It writes operatorGroupService directly and
   * replaces any earlier value.
   */
  public static void injectOperatorGroupService(
      CouponFragment instance, OperatorGroupService operatorGroupService) {
    instance.operatorGroupService = operatorGroupService;
  }
}

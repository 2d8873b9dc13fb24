package com.zennovex.zennovex.view_models.login;

import dagger.internal.Factory;

/**
 * Builds a SwedbankSignupAddPaymentInstrumentViewModel, a new one on every get(). The component
 * wraps this factory in DoubleCheck, so it holds one instance.
 */
public final class SwedbankSignupAddPaymentInstrumentViewModel_Factory implements Factory<SwedbankSignupAddPaymentInstrumentViewModel> {
  @Override
  public SwedbankSignupAddPaymentInstrumentViewModel get() {
    return newInstance();
  }

  public static SwedbankSignupAddPaymentInstrumentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SwedbankSignupAddPaymentInstrumentViewModel newInstance() {
    return new SwedbankSignupAddPaymentInstrumentViewModel();
  }

  private static final class InstanceHolder {
    private static final SwedbankSignupAddPaymentInstrumentViewModel_Factory INSTANCE = new SwedbankSignupAddPaymentInstrumentViewModel_Factory();
  }
}

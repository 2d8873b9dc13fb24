/*
 * Supplies PurchaseProductViewModel instances to Dagger, building each one around a TextFormatter.
 * get resolves the formatter from the stored provider and delegates to newInstance, while create
 * is a static wrapper around the constructor.
 */
package com.zennovex.zennovex.fragments.product;

import com.zennovex.zennovex.utils.TextFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseProductViewModel_Factory implements Factory<PurchaseProductViewModel> {
  private final Provider<TextFormatter> textFormatterProvider;

  public PurchaseProductViewModel_Factory(Provider<TextFormatter> textFormatterProvider) {
    this.textFormatterProvider = textFormatterProvider;
  }

  @Override
  public PurchaseProductViewModel get() {
    return newInstance(textFormatterProvider.get());
  }

  public static PurchaseProductViewModel_Factory create(
      Provider<TextFormatter> textFormatterProvider) {
    return new PurchaseProductViewModel_Factory(textFormatterProvider);
  }

  public static PurchaseProductViewModel newInstance(TextFormatter textFormatter) {
    return new PurchaseProductViewModel(textFormatter);
  }
}

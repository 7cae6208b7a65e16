/*
 * Dagger factory for CurrencyUtils, whose only dependency is NumberFormatUtils. get() pulls a
 * NumberFormatUtils from the provider and passes it to newInstance, so every call produces a new
 * CurrencyUtils, and create() merely stores the provider.
 */
package com.opentable.rallanix.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyUtils_Factory implements Factory<CurrencyUtils> {
  private final Provider<NumberFormatUtils> numberFormatUtilsProvider;

  public CurrencyUtils_Factory(Provider<NumberFormatUtils> numberFormatUtilsProvider) {
    this.numberFormatUtilsProvider = numberFormatUtilsProvider;
  }

  @Override
  public CurrencyUtils get() {
    return newInstance(numberFormatUtilsProvider.get());
  }

  public static CurrencyUtils_Factory create(
      Provider<NumberFormatUtils> numberFormatUtilsProvider) {
    return new CurrencyUtils_Factory(numberFormatUtilsProvider);
  }

  public static CurrencyUtils newInstance(NumberFormatUtils numberFormatUtils) {
    return new CurrencyUtils(numberFormatUtils);
  }
}

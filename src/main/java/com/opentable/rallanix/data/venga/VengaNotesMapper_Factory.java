/*
 * Dagger factory producing VengaNotesMapper objects; its one dependency, CurrencyUtils, is pulled
 * from its provider inside get() and handed to the mapper's constructor through newInstance.
 */
package com.opentable.rallanix.data.venga;

import com.opentable.rallanix.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VengaNotesMapper_Factory implements Factory<VengaNotesMapper> {
  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public VengaNotesMapper_Factory(Provider<CurrencyUtils> currencyUtilsProvider) {
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public VengaNotesMapper get() {
    // Resolving the provider here rather than in the factory's constructor defers obtaining
    // CurrencyUtils until a mapper is actually requested.
    return newInstance(currencyUtilsProvider.get());
  }

  public static VengaNotesMapper_Factory create(Provider<CurrencyUtils> currencyUtilsProvider) {
    return new VengaNotesMapper_Factory(currencyUtilsProvider);
  }

  public static VengaNotesMapper newInstance(CurrencyUtils currencyUtils) {
    return new VengaNotesMapper(currencyUtils);
  }
}

/*
 * Provides LocaleListProvider from the argument-free FirstPartyLibsModule.localeListProvider, so
 * the factory needs nothing besides the module instance.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.network.LocaleListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstPartyLibsModule_LocaleListProviderFactory
    implements Factory<LocaleListProvider> {
  private final FirstPartyLibsModule module;

  public FirstPartyLibsModule_LocaleListProviderFactory(FirstPartyLibsModule module) {
    this.module = module;
  }

  @Override
  public LocaleListProvider get() {
    return localeListProvider(module);
  }

  public static FirstPartyLibsModule_LocaleListProviderFactory create(
      FirstPartyLibsModule module) {
    return new FirstPartyLibsModule_LocaleListProviderFactory(module);
  }

  public static LocaleListProvider localeListProvider(FirstPartyLibsModule instance) {
    // Fails with NullPointerException if the module returns null; no value is kept between get()
    // calls, so each call runs the module method again.
    return Preconditions.checkNotNullFromProvides(instance.localeListProvider());
  }
}

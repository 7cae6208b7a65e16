/*
 * Dagger factory for GuestSearchMapper: get() pulls an AutoTagMapper from the held provider and
 * passes it to newInstance, so every call yields a new mapper.
 */
package com.opentable.rallanix.data.guests;

import com.opentable.rallanix.features.tags.model.AutoTagMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestSearchMapper_Factory implements Factory<GuestSearchMapper> {
  private final Provider<AutoTagMapper> autoTagMapperProvider;

  public GuestSearchMapper_Factory(Provider<AutoTagMapper> autoTagMapperProvider) {
    this.autoTagMapperProvider = autoTagMapperProvider;
  }

  @Override
  public GuestSearchMapper get() {
    return newInstance(autoTagMapperProvider.get());
  }

  /**
   * Only wraps the provider; the dependency is resolved when get() runs.
   */
  public static GuestSearchMapper_Factory create(Provider<AutoTagMapper> autoTagMapperProvider) {
    return new GuestSearchMapper_Factory(autoTagMapperProvider);
  }

  public static GuestSearchMapper newInstance(AutoTagMapper autoTagMapper) {
    return new GuestSearchMapper(autoTagMapper);
  }
}

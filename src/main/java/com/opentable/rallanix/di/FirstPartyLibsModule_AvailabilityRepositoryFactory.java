/*
 * Supplies AvailabilityRepository for Dagger by resolving an AvailabilityRepositoryImpl and
 * passing it to FirstPartyLibsModule.availabilityRepository; the static helper throws
 * NullPointerException if that returns null.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.shift.AvailabilityRepository;
import com.opentable.rallanix.data.shift.AvailabilityRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_AvailabilityRepositoryFactory
    implements Factory<AvailabilityRepository> {
  private final FirstPartyLibsModule module;

  private final Provider<AvailabilityRepositoryImpl> availabilityRepositoryImplProvider;

  public FirstPartyLibsModule_AvailabilityRepositoryFactory(
      FirstPartyLibsModule module,
      Provider<AvailabilityRepositoryImpl> availabilityRepositoryImplProvider) {
    this.module = module;
    this.availabilityRepositoryImplProvider = availabilityRepositoryImplProvider;
  }

  @Override
  public AvailabilityRepository get() {
    // The impl is fetched from its provider on each call and nothing is stored, so whether the
    // same repository is reused depends on that provider.
    return availabilityRepository(module, availabilityRepositoryImplProvider.get());
  }

  /**
   * Only wraps the arguments; no provider is touched until get() runs.
   */
  public static FirstPartyLibsModule_AvailabilityRepositoryFactory create(
      FirstPartyLibsModule module,
      Provider<AvailabilityRepositoryImpl> availabilityRepositoryImplProvider) {
    return new FirstPartyLibsModule_AvailabilityRepositoryFactory(
        module, availabilityRepositoryImplProvider);
  }

  public static AvailabilityRepository availabilityRepository(
      FirstPartyLibsModule instance, AvailabilityRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.availabilityRepository(impl));
  }
}

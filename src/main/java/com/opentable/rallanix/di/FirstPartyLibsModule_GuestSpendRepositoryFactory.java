/*
 * Provides GuestSpendRepository for Dagger by taking a GuestSpendRepositoryImpl from
 * guestSpendRepositoryProvider and passing it to FirstPartyLibsModule.guestSpendRepository. The
 * impl type comes from a data package and the interface from a lib package; the module method is
 * what turns the former into the latter. A null result throws NullPointerException in the static
 * helper.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.guests.GuestSpendRepositoryImpl;
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_GuestSpendRepositoryFactory
    implements Factory<GuestSpendRepository> {
  private final FirstPartyLibsModule module;

  private final Provider<GuestSpendRepositoryImpl> guestSpendRepositoryProvider;

  public FirstPartyLibsModule_GuestSpendRepositoryFactory(
      FirstPartyLibsModule module,
      Provider<GuestSpendRepositoryImpl> guestSpendRepositoryProvider) {
    this.module = module;
    this.guestSpendRepositoryProvider = guestSpendRepositoryProvider;
  }

  @Override
  public GuestSpendRepository get() {
    // No caching: each call fetches the impl and calls the module again.
    return guestSpendRepository(module, guestSpendRepositoryProvider.get());
  }

  public static FirstPartyLibsModule_GuestSpendRepositoryFactory create(
      FirstPartyLibsModule module,
      Provider<GuestSpendRepositoryImpl> guestSpendRepositoryProvider) {
    return new FirstPartyLibsModule_GuestSpendRepositoryFactory(module, guestSpendRepositoryProvider);
  }

  public static GuestSpendRepository guestSpendRepository(
      FirstPartyLibsModule instance, GuestSpendRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.guestSpendRepository(impl));
  }
}

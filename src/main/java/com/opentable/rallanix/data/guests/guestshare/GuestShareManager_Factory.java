/*
 * Dagger factory that creates a GuestShareManager around a GuestShareRepository, taking the
 * repository from its provider at each get() call and constructing a new manager every time.
 */
package com.opentable.rallanix.data.guests.guestshare;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestShareManager_Factory implements Factory<GuestShareManager> {
  private final Provider<GuestShareRepository> guestShareRepositoryProvider;

  public GuestShareManager_Factory(Provider<GuestShareRepository> guestShareRepositoryProvider) {
    this.guestShareRepositoryProvider = guestShareRepositoryProvider;
  }

  @Override
  public GuestShareManager get() {
    return newInstance(guestShareRepositoryProvider.get());
  }

  public static GuestShareManager_Factory create(
      Provider<GuestShareRepository> guestShareRepositoryProvider) {
    return new GuestShareManager_Factory(guestShareRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static GuestShareManager newInstance(
      GuestShareRepository guestShareRepository) {
    return new GuestShareManager(guestShareRepository);
  }
}

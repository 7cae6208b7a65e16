/*
 * Produces the RestaurantsStream by passing a MinimalRestaurantsRepo to the module's
 * restaurantsStream method. The stream is built from that repository on each get(), and this
 * factory keeps no copy of it. create and the static helper take the module and the repository
 * source in the same order as the constructor.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.auth.MinimalRestaurantsRepo;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_RestaurantsStreamFactory implements Factory<RestaurantsStream> {
  private final FirstPartyLibsModule module;

  /**
   * Supplies the repository the stream is built from.
   */
  private final Provider<MinimalRestaurantsRepo> minimalRestaurantsRepoProvider;

  public FirstPartyLibsModule_RestaurantsStreamFactory(
      FirstPartyLibsModule module,
      Provider<MinimalRestaurantsRepo> minimalRestaurantsRepoProvider) {
    this.module = module;
    this.minimalRestaurantsRepoProvider = minimalRestaurantsRepoProvider;
  }

  @Override
  public RestaurantsStream get() {
    // The repository is fetched before the module call, so a failure to obtain it stops the stream
    // from being created.
    return restaurantsStream(module, minimalRestaurantsRepoProvider.get());
  }

  public static FirstPartyLibsModule_RestaurantsStreamFactory create(FirstPartyLibsModule module,
      Provider<MinimalRestaurantsRepo> minimalRestaurantsRepoProvider) {
    return new FirstPartyLibsModule_RestaurantsStreamFactory(module, minimalRestaurantsRepoProvider);
  }

  public static RestaurantsStream restaurantsStream(FirstPartyLibsModule instance,
      MinimalRestaurantsRepo repo) {
    // A null stream raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.restaurantsStream(repo));
  }
}

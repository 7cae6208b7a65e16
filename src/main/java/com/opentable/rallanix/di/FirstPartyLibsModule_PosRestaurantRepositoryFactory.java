/*
 * Binds PosRestaurantRepository to whatever the module's posRestaurantRepository method returns
 * for a PosRestaurantRepositoryImpl. The instance path through get() and the static path both end
 * in the same null-checked module call. Code that already has an implementation can call
 * posRestaurantRepository directly and get the same result and check.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepository;
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_PosRestaurantRepositoryFactory implements Factory<PosRestaurantRepository> {
  private final FirstPartyLibsModule module;

  /**
   * Source of the concrete repository, read lazily once per get().
   */
  private final Provider<PosRestaurantRepositoryImpl> posRestaurantRepositoryImplProvider;

  public FirstPartyLibsModule_PosRestaurantRepositoryFactory(
      FirstPartyLibsModule module,
      Provider<PosRestaurantRepositoryImpl> posRestaurantRepositoryImplProvider) {
    this.module = module;
    this.posRestaurantRepositoryImplProvider = posRestaurantRepositoryImplProvider;
  }

  @Override
  public PosRestaurantRepository get() {
    // The provider runs before the module method, so an error while building the implementation
    // shows up before any mapping to the interface.
    return posRestaurantRepository(module, posRestaurantRepositoryImplProvider.get());
  }

  public static FirstPartyLibsModule_PosRestaurantRepositoryFactory create(
      FirstPartyLibsModule module,
      Provider<PosRestaurantRepositoryImpl> posRestaurantRepositoryImplProvider) {
    return new FirstPartyLibsModule_PosRestaurantRepositoryFactory(module, posRestaurantRepositoryImplProvider);
  }

  public static PosRestaurantRepository posRestaurantRepository(FirstPartyLibsModule instance,
      PosRestaurantRepositoryImpl implementation) {
    // Null is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.posRestaurantRepository(implementation));
  }
}

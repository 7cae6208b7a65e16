/*
 * Creates the VerifyPasscodeUseCase by handing a RestaurantManager and an HmacComparator to the
 * module's companion repository method. The two providers are captured at construction, and get
 * reads both on each call and forwards them to the static repository method. That method throws
 * NullPointerException if the module returns null. The component wraps this factory in
 * DoubleCheck, so there get runs once per component.
 */
package com.opentable.rallanix.features.passcode.di;

import com.opentable.rallanix.features.passcode.model.HmacComparator;
import com.opentable.rallanix.features.passcode.model.VerifyPasscodeUseCase;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasscodeComponent_Module_Companion_RepositoryFactory implements Factory<VerifyPasscodeUseCase> {
  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<HmacComparator> hmacComparatorProvider;

  public PasscodeComponent_Module_Companion_RepositoryFactory(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<HmacComparator> hmacComparatorProvider) {
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.hmacComparatorProvider = hmacComparatorProvider;
  }

  @Override
  public VerifyPasscodeUseCase get() {
    // The RestaurantManager is read before the comparator, and a failure from either provider
    // stops construction before the module method runs.
    return repository(restaurantManagerProvider.get(), hmacComparatorProvider.get());
  }

  public static PasscodeComponent_Module_Companion_RepositoryFactory create(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<HmacComparator> hmacComparatorProvider) {
    return new PasscodeComponent_Module_Companion_RepositoryFactory(restaurantManagerProvider, hmacComparatorProvider);
  }

  public static VerifyPasscodeUseCase repository(RestaurantManager restaurantManager,
      HmacComparator hmacComparator) {
    return Preconditions.checkNotNullFromProvides(PasscodeComponent.Module.Companion.repository(restaurantManager, hmacComparator));
  }
}

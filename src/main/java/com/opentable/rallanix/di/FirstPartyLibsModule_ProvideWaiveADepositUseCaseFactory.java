/*
 * Exposes WaiveDepositUseCaseImpl as the WaiveDepositUseCase binding by passing it through the
 * module's provideWaiveADepositUseCase method. The implementation is imported from the
 * cancellation-policies data package and the interface from the make-reservation guest package,
 * and this module call is where the two meet.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.cancellation_policies.WaiveDepositUseCaseImpl;
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_ProvideWaiveADepositUseCaseFactory implements Factory<WaiveDepositUseCase> {
  private final FirstPartyLibsModule module;

  /**
   * Supplies the concrete use case, fetched once per get().
   */
  private final Provider<WaiveDepositUseCaseImpl> implProvider;

  public FirstPartyLibsModule_ProvideWaiveADepositUseCaseFactory(
      FirstPartyLibsModule module, Provider<WaiveDepositUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public WaiveDepositUseCase get() {
    // No use case is built until get() is called.
    return provideWaiveADepositUseCase(module, implProvider.get());
  }

  public static FirstPartyLibsModule_ProvideWaiveADepositUseCaseFactory create(
      FirstPartyLibsModule module, Provider<WaiveDepositUseCaseImpl> implProvider) {
    return new FirstPartyLibsModule_ProvideWaiveADepositUseCaseFactory(module, implProvider);
  }

  public static WaiveDepositUseCase provideWaiveADepositUseCase(FirstPartyLibsModule instance,
      WaiveDepositUseCaseImpl impl) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWaiveADepositUseCase(impl));
  }
}

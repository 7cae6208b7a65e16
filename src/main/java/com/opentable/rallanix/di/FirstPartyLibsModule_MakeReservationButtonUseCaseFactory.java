/*
 * Turns a MakeReservationButtonUseCaseImpl into the MakeReservationButtonUseCase binding by
 * passing it to the module method of the same name. Each get() pulls the implementation from its
 * provider again and calls the module again, and the factory caches nothing itself. create builds
 * the factory, and the static helper runs only the binding step.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCase;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_MakeReservationButtonUseCaseFactory implements Factory<MakeReservationButtonUseCase> {
  private final FirstPartyLibsModule module;

  /**
   * Gives the concrete use case. The interface is only reached through the module call below.
   */
  private final Provider<MakeReservationButtonUseCaseImpl> implProvider;

  public FirstPartyLibsModule_MakeReservationButtonUseCaseFactory(
      FirstPartyLibsModule module, Provider<MakeReservationButtonUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MakeReservationButtonUseCase get() {
    // The provider is called here and not in the constructor, so wiring up the factory builds no
    // use case.
    return makeReservationButtonUseCase(module, implProvider.get());
  }

  public static FirstPartyLibsModule_MakeReservationButtonUseCaseFactory create(
      FirstPartyLibsModule module, Provider<MakeReservationButtonUseCaseImpl> implProvider) {
    return new FirstPartyLibsModule_MakeReservationButtonUseCaseFactory(module, implProvider);
  }

  public static MakeReservationButtonUseCase makeReservationButtonUseCase(
      FirstPartyLibsModule instance, MakeReservationButtonUseCaseImpl impl) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.makeReservationButtonUseCase(impl));
  }
}

/*
 * Supplies ReservationStateChangeUseCase objects to Dagger; get() builds a fresh one on every
 * call, so only the factory itself is shared.
 */
package com.opentable.rallanix.ui.reservation.change_tracking.use_cases;

import dagger.internal.Factory;

public final class ReservationStateChangeUseCase_Factory implements Factory<ReservationStateChangeUseCase> {
  @Override
  public ReservationStateChangeUseCase get() {
    return newInstance();
  }

  public static ReservationStateChangeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReservationStateChangeUseCase newInstance() {
    return new ReservationStateChangeUseCase();
  }

  /**
   * INSTANCE is created when this holder class is first used, so the single factory appears only
   * once create() is called.
   */
  private static final class InstanceHolder {
    private static final ReservationStateChangeUseCase_Factory INSTANCE = new ReservationStateChangeUseCase_Factory();
  }
}

/*
 * Makes DepositDetailsMapper objects without any dependencies; create() hands out the single
 * factory held in InstanceHolder, and each get() or newInstance() call returns a new mapper.
 */
package com.opentable.rallanix.data.reservations;

import dagger.internal.Factory;

public final class DepositDetailsMapper_Factory implements Factory<DepositDetailsMapper> {
  @Override
  public DepositDetailsMapper get() {
    return newInstance();
  }

  public static DepositDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepositDetailsMapper newInstance() {
    return new DepositDetailsMapper();
  }

  private static final class InstanceHolder {
    private static final DepositDetailsMapper_Factory INSTANCE = new DepositDetailsMapper_Factory();
  }
}

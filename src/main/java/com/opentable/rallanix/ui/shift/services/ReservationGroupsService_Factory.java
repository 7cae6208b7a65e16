/*
 * Supplies ReservationGroupsService objects through Dagger's Factory interface; the service needs
 * no dependencies, so create() always hands back one shared factory.
 */
package com.opentable.rallanix.ui.shift.services;

import dagger.internal.Factory;

public final class ReservationGroupsService_Factory implements Factory<ReservationGroupsService> {
  @Override
  public ReservationGroupsService get() {
    // No caching: each get() builds a new service.
    return newInstance();
  }

  public static ReservationGroupsService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReservationGroupsService newInstance() {
    return new ReservationGroupsService();
  }

  private static final class InstanceHolder {
    private static final ReservationGroupsService_Factory INSTANCE = new ReservationGroupsService_Factory();
  }
}

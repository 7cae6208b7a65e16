/*
 * Supplies ReservationExperienceAddOnAdapter objects for Dagger by pulling a ResourceHelper from
 * its Provider on each get() and handing it to the adapter constructor.
 */
package com.opentable.rallanix.ui.reservation.details.experiences;

import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationExperienceAddOnAdapter_Factory
    implements Factory<ReservationExperienceAddOnAdapter> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  public ReservationExperienceAddOnAdapter_Factory(
      Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ReservationExperienceAddOnAdapter get() {
    return newInstance(resourceHelperProvider.get());
  }

  public static ReservationExperienceAddOnAdapter_Factory create(
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ReservationExperienceAddOnAdapter_Factory(resourceHelperProvider);
  }

  /**
   * Builds the adapter from an already resolved ResourceHelper without going through a Provider;
   * get() routes through this method too, so both paths construct the adapter the same way.
   */
  public static ReservationExperienceAddOnAdapter newInstance(ResourceHelper resourceHelper) {
    return new ReservationExperienceAddOnAdapter(resourceHelper);
  }
}

/*
 * Dagger factory that builds a ReservationTimeModelFactory from three providers. create wraps the
 * given providers in a new factory on every call. get asks each provider once, in constructor
 * order, and passes the three results to newInstance. newInstance calls the constructor directly,
 * for callers that already hold the instances.
 */
package com.opentable.rallanix.widget.reservation_time.factories;

import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationTimeModelFactory_Factory implements Factory<ReservationTimeModelFactory> {
  /**
   * The providers are stored and only asked in get. Whether each get sees a new or a shared
   * instance therefore depends on the provider passed in.
   */
  private final Provider<ScheduleSectionItemFactory> scheduleSectionItemFactoryProvider;

  private final Provider<ALaCarteExperienceFactory> aLaCarteExperienceFactoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public ReservationTimeModelFactory_Factory(
      Provider<ScheduleSectionItemFactory> scheduleSectionItemFactoryProvider,
      Provider<ALaCarteExperienceFactory> aLaCarteExperienceFactoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.scheduleSectionItemFactoryProvider = scheduleSectionItemFactoryProvider;
    this.aLaCarteExperienceFactoryProvider = aLaCarteExperienceFactoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ReservationTimeModelFactory get() {
    // Each get resolves all three providers again, so two calls may receive different dependency
    // instances.
    return newInstance(scheduleSectionItemFactoryProvider.get(), aLaCarteExperienceFactoryProvider.get(), resourceHelperProvider.get());
  }

  public static ReservationTimeModelFactory_Factory create(
      Provider<ScheduleSectionItemFactory> scheduleSectionItemFactoryProvider,
      Provider<ALaCarteExperienceFactory> aLaCarteExperienceFactoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ReservationTimeModelFactory_Factory(scheduleSectionItemFactoryProvider, aLaCarteExperienceFactoryProvider, resourceHelperProvider);
  }

  /**
   * Takes ready instances and skips the providers entirely.
   */
  public static ReservationTimeModelFactory newInstance(
      ScheduleSectionItemFactory scheduleSectionItemFactory,
      ALaCarteExperienceFactory aLaCarteExperienceFactory, ResourceHelper resourceHelper) {
    return new ReservationTimeModelFactory(scheduleSectionItemFactory, aLaCarteExperienceFactory, resourceHelper);
  }
}

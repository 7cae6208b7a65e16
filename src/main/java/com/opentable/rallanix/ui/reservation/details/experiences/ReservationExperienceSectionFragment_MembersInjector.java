/*
 * Fills the injectable fields of a ReservationExperienceSectionFragment that already exists, since
 * the fragment itself is not constructed here. injectMembers pulls one value from each of three
 * Providers and writes the presenter through the shared MVPFragment injector, then the experiment
 * config, then the adapter. Each static inject method writes a single field and can be called on
 * its own.
 */
package com.opentable.rallanix.ui.reservation.details.experiences;

import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationExperienceSectionFragment_MembersInjector
    implements MembersInjector<ReservationExperienceSectionFragment> {
  private final Provider<ReservationExperienceSectionPresenter> presenterProvider;

  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<ReservationExperienceAddOnAdapter> adapterProvider;

  public ReservationExperienceSectionFragment_MembersInjector(
      Provider<ReservationExperienceSectionPresenter> presenterProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ReservationExperienceAddOnAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.experimentConfigProvider = experimentConfigProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ReservationExperienceSectionFragment> create(
      Provider<ReservationExperienceSectionPresenter> presenterProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ReservationExperienceAddOnAdapter> adapterProvider) {
    return new ReservationExperienceSectionFragment_MembersInjector(
        presenterProvider, experimentConfigProvider, adapterProvider);
  }

  /**
   * Each Provider is queried once per call, so injecting the same fragment twice replaces all
   * three fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ReservationExperienceSectionFragment instance) {
    MVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectExperimentConfig(instance, experimentConfigProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectExperimentConfig(
      ReservationExperienceSectionFragment instance, ExperimentConfig experimentConfig) {
    // This is a plain field assignment, so the field must be visible from this package; a null
    // argument is stored as is.
    instance.experimentConfig = experimentConfig;
  }

  public static void injectAdapter(
      ReservationExperienceSectionFragment instance, ReservationExperienceAddOnAdapter adapter) {
    instance.adapter = adapter;
  }
}

/*
 * Builds OverviewPresenter objects for Dagger's Factory interface from nine dependency providers.
 * Building the factory through the constructor or create only keeps the providers. get resolves
 * each provider and passes the results to newInstance, the one place here that calls the
 * OverviewPresenter constructor. Every get call yields a new presenter, and the providers
 * themselves decide whether the nine dependencies are shared between presenters.
 */
package com.opentable.rallanix.ui.shift.overview;

import com.opentable.rallanix.data.notes.ShiftNoteMapper;
import com.opentable.rallanix.data.shift.ScheduleManager;
import com.opentable.rallanix.data.shift.ShiftContextManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.shift.overview.factories.OverViewExperienceSectionViewModelFactory;
import com.opentable.rallanix.ui.shift.services.ReservationGroupsService;
import com.opentable.rallanix.utils.LocaleUtils;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewPresenter_Factory implements Factory<OverviewPresenter> {
  /**
   * All nine provider fields are final and set once, so the dependencies a factory draws from
   * cannot change after construction.
   */
  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  private final Provider<ReservationGroupsService> reservationGroupsServiceProvider;

  /**
   * This provider supplies another factory type, and get asks it for one
   * OverViewExperienceSectionViewModelFactory for each presenter it builds.
   */
  private final Provider<OverViewExperienceSectionViewModelFactory>
      overViewExperienceSectionViewModelFactoryProvider;

  private final Provider<ShiftContextManager> shiftContextManagerProvider;

  private final Provider<ShiftNoteMapper> shiftNoteMapperProvider;

  public OverviewPresenter_Factory(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<ReservationGroupsService> reservationGroupsServiceProvider,
      Provider<OverViewExperienceSectionViewModelFactory>
          overViewExperienceSectionViewModelFactoryProvider,
      Provider<ShiftContextManager> shiftContextManagerProvider,
      Provider<ShiftNoteMapper> shiftNoteMapperProvider) {
    // No provider is called here, so building this factory resolves nothing and leaves all
    // dependency work to get.
    this.experimentConfigProvider = experimentConfigProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.localeUtilsProvider = localeUtilsProvider;
    this.reservationGroupsServiceProvider = reservationGroupsServiceProvider;
    this.overViewExperienceSectionViewModelFactoryProvider =
        overViewExperienceSectionViewModelFactoryProvider;
    this.shiftContextManagerProvider = shiftContextManagerProvider;
    this.shiftNoteMapperProvider = shiftNoteMapperProvider;
  }

  @Override
  public OverviewPresenter get() {
    // Providers run left to right in parameter order, once each per call. If one throws, the ones
    // after it are skipped and no presenter is built.
    return newInstance(
        experimentConfigProvider.get(),
        scheduleManagerProvider.get(),
        rxDefaultTransformationsProvider.get(),
        resourceHelperProvider.get(),
        localeUtilsProvider.get(),
        reservationGroupsServiceProvider.get(),
        overViewExperienceSectionViewModelFactoryProvider.get(),
        shiftContextManagerProvider.get(),
        shiftNoteMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new factory on each call with the providers
   * stored as given.
   */
  public static OverviewPresenter_Factory create(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<ReservationGroupsService> reservationGroupsServiceProvider,
      Provider<OverViewExperienceSectionViewModelFactory>
          overViewExperienceSectionViewModelFactoryProvider,
      Provider<ShiftContextManager> shiftContextManagerProvider,
      Provider<ShiftNoteMapper> shiftNoteMapperProvider) {
    return new OverviewPresenter_Factory(
        experimentConfigProvider,
        scheduleManagerProvider,
        rxDefaultTransformationsProvider,
        resourceHelperProvider,
        localeUtilsProvider,
        reservationGroupsServiceProvider,
        overViewExperienceSectionViewModelFactoryProvider,
        shiftContextManagerProvider,
        shiftNoteMapperProvider);
  }

  /**
   * Lets a caller that already holds all nine dependencies build a presenter without providers.
   * get routes through here, so any change to the presenter constructor's parameters must be
   * mirrored in this signature, in get and in the fields.
   */
  public static OverviewPresenter newInstance(
      ExperimentConfig experimentConfig,
      ScheduleManager scheduleManager,
      RxDefaultTransformations rxDefaultTransformations,
      ResourceHelper resourceHelper,
      LocaleUtils localeUtils,
      ReservationGroupsService reservationGroupsService,
      OverViewExperienceSectionViewModelFactory overViewExperienceSectionViewModelFactory,
      ShiftContextManager shiftContextManager,
      ShiftNoteMapper shiftNoteMapper) {
    return new OverviewPresenter(
        experimentConfig,
        scheduleManager,
        rxDefaultTransformations,
        resourceHelper,
        localeUtils,
        reservationGroupsService,
        overViewExperienceSectionViewModelFactory,
        shiftContextManager,
        shiftNoteMapper);
  }
}

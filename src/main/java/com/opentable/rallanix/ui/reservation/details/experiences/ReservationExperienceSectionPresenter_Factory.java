/*
 * Creates ReservationExperienceSectionPresenter instances for Dagger from four Providers: the
 * experiences repository, experience utils, Rx schedulers and default Rx transformations. get()
 * resolves all four and passes them by position to newInstance, which calls the presenter
 * constructor. create() and the public constructor both wrap the same four providers without
 * resolving any of them.
 */
package com.opentable.rallanix.ui.reservation.details.experiences;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.experiences.ExperiencesRepository;
import com.opentable.rallanix.ui.ExperienceUtils;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationExperienceSectionPresenter_Factory
    implements Factory<ReservationExperienceSectionPresenter> {
  /**
   * The four Provider fields are set once in the constructor and never reassigned, so a single
   * factory can serve any number of get() calls.
   */
  private final Provider<ExperiencesRepository> experiencesRepositoryProvider;

  private final Provider<ExperienceUtils> experienceUtilsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public ReservationExperienceSectionPresenter_Factory(
      Provider<ExperiencesRepository> experiencesRepositoryProvider,
      Provider<ExperienceUtils> experienceUtilsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.experiencesRepositoryProvider = experiencesRepositoryProvider;
    this.experienceUtilsProvider = experienceUtilsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public ReservationExperienceSectionPresenter get() {
    // Java evaluates these arguments left to right, so the providers are resolved in constructor
    // order: the repository first and the transformations last.
    return newInstance(
        experiencesRepositoryProvider.get(),
        experienceUtilsProvider.get(),
        rxSchedulersProvider.get(),
        rxDefaultTransformationsProvider.get());
  }

  public static ReservationExperienceSectionPresenter_Factory create(
      Provider<ExperiencesRepository> experiencesRepositoryProvider,
      Provider<ExperienceUtils> experienceUtilsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new ReservationExperienceSectionPresenter_Factory(
        experiencesRepositoryProvider,
        experienceUtilsProvider,
        rxSchedulersProvider,
        rxDefaultTransformationsProvider);
  }

  /**
   * The argument order must match the presenter constructor exactly; each of the four values goes
   * to the parameter in the same position.
   */
  public static ReservationExperienceSectionPresenter newInstance(
      ExperiencesRepository experiencesRepository,
      ExperienceUtils experienceUtils,
      RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations) {
    return new ReservationExperienceSectionPresenter(
        experiencesRepository, experienceUtils, rxSchedulers, rxDefaultTransformations);
  }
}

/*
 * Builds ExperiencePurchaseDialogPresenter objects through Dagger's Factory interface. The factory
 * holds four dependency providers. Each get() takes one value from every provider and hands them
 * to newInstance, which calls the presenter constructor. The static create method wraps the
 * providers in a factory. newInstance lets code that already holds the four dependencies build a
 * presenter without any providers, and no provider is called until get() runs.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_purchase;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.experiences.ExperiencesRepository;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownRepository;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencePurchaseDialogPresenter_Factory implements Factory<ExperiencePurchaseDialogPresenter> {
  /**
   * Providers are stored rather than resolved here, so the repositories and other dependencies are
   * looked up at each get() and never in the constructor.
   */
  private final Provider<ExperiencesRepository> experiencesRepositoryProvider;

  private final Provider<ExperiencePaymentBreakdownRepository> experiencePaymentBreakdownRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public ExperiencePurchaseDialogPresenter_Factory(
      Provider<ExperiencesRepository> experiencesRepositoryProvider,
      Provider<ExperiencePaymentBreakdownRepository> experiencePaymentBreakdownRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.experiencesRepositoryProvider = experiencesRepositoryProvider;
    this.experiencePaymentBreakdownRepositoryProvider = experiencePaymentBreakdownRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  /**
   * Each call builds a new presenter. Java evaluates arguments left to right, so the providers are
   * asked in the order listed. Whether their values are shared across calls depends on each
   * provider, not on this factory.
   */
  @Override
  public ExperiencePurchaseDialogPresenter get() {
    return newInstance(experiencesRepositoryProvider.get(), experiencePaymentBreakdownRepositoryProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static ExperiencePurchaseDialogPresenter_Factory create(
      Provider<ExperiencesRepository> experiencesRepositoryProvider,
      Provider<ExperiencePaymentBreakdownRepository> experiencePaymentBreakdownRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new ExperiencePurchaseDialogPresenter_Factory(experiencesRepositoryProvider, experiencePaymentBreakdownRepositoryProvider, rxSchedulersProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Argument order must match the presenter constructor. The four parameter types are all
   * different, so a swapped argument fails to compile instead of being wired to the wrong
   * parameter.
   */
  public static ExperiencePurchaseDialogPresenter newInstance(
      ExperiencesRepository experiencesRepository,
      ExperiencePaymentBreakdownRepository experiencePaymentBreakdownRepository,
      RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations) {
    return new ExperiencePurchaseDialogPresenter(experiencesRepository, experiencePaymentBreakdownRepository, rxSchedulers, rxDefaultTransformations);
  }
}

/*
 * Builds ExperiencePaymentBreakdownRepository from three collaborators: the payment-breakdown
 * network data store, an ExperiencePaymentBreakdownMapper and the ExperiencesRepository interface.
 * Each comes from a Provider stored at construction. get() resolves them all, and newInstance
 * calls the repository constructor with them in the same order. The experiences dependency is
 * typed by its interface, so the provider's binding decides which implementation arrives.
 */
package com.opentable.rallanix.data.experiences.paymentbreakdown;

import com.opentable.rallanix.data.experiences.ExperiencesRepository;
import com.opentable.rallanix.data.model.experiences.ExperiencePaymentBreakdownMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencePaymentBreakdownRepository_Factory implements Factory<ExperiencePaymentBreakdownRepository> {
  private final Provider<ExperiencePaymentBreakdownNetworkDataStore> experiencePaymentBreakdownNetworkDataStoreProvider;

  private final Provider<ExperiencePaymentBreakdownMapper> experiencePaymentBreakdownMapperProvider;

  private final Provider<ExperiencesRepository> experiencesRepositoryProvider;

  public ExperiencePaymentBreakdownRepository_Factory(
      Provider<ExperiencePaymentBreakdownNetworkDataStore> experiencePaymentBreakdownNetworkDataStoreProvider,
      Provider<ExperiencePaymentBreakdownMapper> experiencePaymentBreakdownMapperProvider,
      Provider<ExperiencesRepository> experiencesRepositoryProvider) {
    this.experiencePaymentBreakdownNetworkDataStoreProvider = experiencePaymentBreakdownNetworkDataStoreProvider;
    this.experiencePaymentBreakdownMapperProvider = experiencePaymentBreakdownMapperProvider;
    this.experiencesRepositoryProvider = experiencesRepositoryProvider;
  }

  @Override
  public ExperiencePaymentBreakdownRepository get() {
    // Resolution order is data store, then mapper, then experiences repository; every get()
    // queries all three providers again and returns a new repository.
    return newInstance(experiencePaymentBreakdownNetworkDataStoreProvider.get(), experiencePaymentBreakdownMapperProvider.get(), experiencesRepositoryProvider.get());
  }

  public static ExperiencePaymentBreakdownRepository_Factory create(
      Provider<ExperiencePaymentBreakdownNetworkDataStore> experiencePaymentBreakdownNetworkDataStoreProvider,
      Provider<ExperiencePaymentBreakdownMapper> experiencePaymentBreakdownMapperProvider,
      Provider<ExperiencesRepository> experiencesRepositoryProvider) {
    return new ExperiencePaymentBreakdownRepository_Factory(experiencePaymentBreakdownNetworkDataStoreProvider, experiencePaymentBreakdownMapperProvider, experiencesRepositoryProvider);
  }

  /**
   * Static construction path that takes arguments that are already resolved. Its parameter order
   * must match the repository constructor, because get() passes values in exactly this order.
   */
  public static ExperiencePaymentBreakdownRepository newInstance(
      ExperiencePaymentBreakdownNetworkDataStore experiencePaymentBreakdownNetworkDataStore,
      ExperiencePaymentBreakdownMapper experiencePaymentBreakdownMapper,
      ExperiencesRepository experiencesRepository) {
    return new ExperiencePaymentBreakdownRepository(experiencePaymentBreakdownNetworkDataStore, experiencePaymentBreakdownMapper, experiencesRepository);
  }
}

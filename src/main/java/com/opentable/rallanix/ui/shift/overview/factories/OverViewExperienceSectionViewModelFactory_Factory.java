/*
 * Builds OverViewExperienceSectionViewModelFactory objects for Dagger from a single
 * ExperienceUtils provider. get resolves that provider and passes the result to newInstance, which
 * calls the constructor, so every get returns a new instance.
 */
package com.opentable.rallanix.ui.shift.overview.factories;

import com.opentable.rallanix.ui.ExperienceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverViewExperienceSectionViewModelFactory_Factory
    implements Factory<OverViewExperienceSectionViewModelFactory> {
  private final Provider<ExperienceUtils> experienceUtilsProvider;

  public OverViewExperienceSectionViewModelFactory_Factory(
      Provider<ExperienceUtils> experienceUtilsProvider) {
    this.experienceUtilsProvider = experienceUtilsProvider;
  }

  @Override
  public OverViewExperienceSectionViewModelFactory get() {
    return newInstance(experienceUtilsProvider.get());
  }

  public static OverViewExperienceSectionViewModelFactory_Factory create(
      Provider<ExperienceUtils> experienceUtilsProvider) {
    return new OverViewExperienceSectionViewModelFactory_Factory(experienceUtilsProvider);
  }

  /**
   * Direct builder for a caller that already holds an ExperienceUtils, bypassing the provider.
   */
  public static OverViewExperienceSectionViewModelFactory newInstance(
      ExperienceUtils experienceUtils) {
    return new OverViewExperienceSectionViewModelFactory(experienceUtils);
  }
}

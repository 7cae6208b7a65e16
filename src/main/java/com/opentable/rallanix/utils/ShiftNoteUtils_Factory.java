/*
 * Builds ShiftNoteUtils for Dagger from a ResourceHelper and a LocaleUtils. The constructor and
 * create() only store the two providers. get() resolves the resource helper and then the locale
 * utils and passes them to newInstance, which can also be called directly with dependencies
 * already built.
 */
package com.opentable.rallanix.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftNoteUtils_Factory implements Factory<ShiftNoteUtils> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  public ShiftNoteUtils_Factory(Provider<ResourceHelper> resourceHelperProvider,
      Provider<LocaleUtils> localeUtilsProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.localeUtilsProvider = localeUtilsProvider;
  }

  @Override
  public ShiftNoteUtils get() {
    return newInstance(resourceHelperProvider.get(), localeUtilsProvider.get());
  }

  public static ShiftNoteUtils_Factory create(Provider<ResourceHelper> resourceHelperProvider,
      Provider<LocaleUtils> localeUtilsProvider) {
    return new ShiftNoteUtils_Factory(resourceHelperProvider, localeUtilsProvider);
  }

  public static ShiftNoteUtils newInstance(ResourceHelper resourceHelper,
      LocaleUtils localeUtils) {
    return new ShiftNoteUtils(resourceHelper, localeUtils);
  }
}

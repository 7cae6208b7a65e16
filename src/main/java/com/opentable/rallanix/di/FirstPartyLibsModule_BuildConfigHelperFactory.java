/*
 * Provides BuildConfigHelper for Dagger by resolving a BuildHelper and passing it to
 * FirstPartyLibsModule.buildConfigHelper. get() and the static buildConfigHelper helper share one
 * path, and the helper's not-null check turns a null module result into a NullPointerException at
 * lookup.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.lib.build_config.BuildConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_BuildConfigHelperFactory
    implements Factory<BuildConfigHelper> {
  private final FirstPartyLibsModule module;

  private final Provider<BuildHelper> buildHelperProvider;

  public FirstPartyLibsModule_BuildConfigHelperFactory(
      FirstPartyLibsModule module, Provider<BuildHelper> buildHelperProvider) {
    this.module = module;
    this.buildHelperProvider = buildHelperProvider;
  }

  @Override
  public BuildConfigHelper get() {
    // BuildHelper is fetched again on each call, and the module method runs again every time,
    // since this class keeps no result.
    return buildConfigHelper(module, buildHelperProvider.get());
  }

  public static FirstPartyLibsModule_BuildConfigHelperFactory create(
      FirstPartyLibsModule module, Provider<BuildHelper> buildHelperProvider) {
    return new FirstPartyLibsModule_BuildConfigHelperFactory(module, buildHelperProvider);
  }

  public static BuildConfigHelper buildConfigHelper(
      FirstPartyLibsModule instance, BuildHelper buildHelper) {
    return Preconditions.checkNotNullFromProvides(instance.buildConfigHelper(buildHelper));
  }
}

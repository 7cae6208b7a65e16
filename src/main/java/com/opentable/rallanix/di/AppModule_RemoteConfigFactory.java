/*
 * Provides RemoteConfig for Dagger: get() obtains a BuildHelper from its provider and hands it,
 * with the module, to the static remoteConfig helper.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.lib.remote_config.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_RemoteConfigFactory implements Factory<RemoteConfig> {
  private final AppModule module;

  private final Provider<BuildHelper> buildHelperProvider;

  public AppModule_RemoteConfigFactory(
      AppModule module, Provider<BuildHelper> buildHelperProvider) {
    this.module = module;
    this.buildHelperProvider = buildHelperProvider;
  }

  @Override
  public RemoteConfig get() {
    return remoteConfig(module, buildHelperProvider.get());
  }

  /**
   * Static entry point for component wiring; it only stores the arguments and resolves nothing
   * until get() runs.
   */
  public static AppModule_RemoteConfigFactory create(
      AppModule module, Provider<BuildHelper> buildHelperProvider) {
    return new AppModule_RemoteConfigFactory(module, buildHelperProvider);
  }

  public static RemoteConfig remoteConfig(AppModule instance, BuildHelper buildHelper) {
    // checkNotNullFromProvides throws NullPointerException if AppModule.remoteConfig returns null,
    // so callers of this factory never receive null.
    return Preconditions.checkNotNullFromProvides(instance.remoteConfig(buildHelper));
  }
}

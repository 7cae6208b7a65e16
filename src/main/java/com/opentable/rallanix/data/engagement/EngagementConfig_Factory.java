/*
 * Builds EngagementConfig from a BuildConfigHelper and a TogglePrefsDataStore, each taken from its
 * own Provider. create() wraps the two providers in a new factory. get() asks both providers for
 * values at call time and passes them to newInstance, which calls the EngagementConfig
 * constructor.
 */
package com.opentable.rallanix.data.engagement;

import com.opentable.rallanix.lib.build_config.BuildConfigHelper;
import com.opentable.rallanix.lib.storage.TogglePrefsDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngagementConfig_Factory implements Factory<EngagementConfig> {
  private final Provider<BuildConfigHelper> buildHelperProvider;

  private final Provider<TogglePrefsDataStore> togglePrefsProvider;

  public EngagementConfig_Factory(Provider<BuildConfigHelper> buildHelperProvider,
      Provider<TogglePrefsDataStore> togglePrefsProvider) {
    this.buildHelperProvider = buildHelperProvider;
    this.togglePrefsProvider = togglePrefsProvider;
  }

  @Override
  public EngagementConfig get() {
    // Both providers are queried on every get(), in constructor-argument order, and each call
    // returns a newly constructed config.
    return newInstance(buildHelperProvider.get(), togglePrefsProvider.get());
  }

  public static EngagementConfig_Factory create(Provider<BuildConfigHelper> buildHelperProvider,
      Provider<TogglePrefsDataStore> togglePrefsProvider) {
    return new EngagementConfig_Factory(buildHelperProvider, togglePrefsProvider);
  }

  public static EngagementConfig newInstance(BuildConfigHelper buildHelper,
      TogglePrefsDataStore togglePrefs) {
    return new EngagementConfig(buildHelper, togglePrefs);
  }
}

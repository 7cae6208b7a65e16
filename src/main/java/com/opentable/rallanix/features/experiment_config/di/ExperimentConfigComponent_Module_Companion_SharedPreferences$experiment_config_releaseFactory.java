/*
 * Supplies SharedPreferences for the experiment-config graph by passing the activity to the
 * module's companion method and rejecting a null result.
 */
package com.opentable.rallanix.features.experiment_config.di;

import android.content.SharedPreferences;

import com.opentable.rallanix.features.experiment_config.ExperimentConfigActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentConfigComponent_Module_Companion_SharedPreferences$experiment_config_releaseFactory implements Factory<SharedPreferences> {
  private final Provider<ExperimentConfigActivity> activityProvider;

  public ExperimentConfigComponent_Module_Companion_SharedPreferences$experiment_config_releaseFactory(Provider<ExperimentConfigActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SharedPreferences get() {
    // The component gives this factory an instance wrapper as its activity provider, so every call
    // sees the same activity the component was created for.
    return sharedPreferences$experiment_config_release(activityProvider.get());
  }

  public static ExperimentConfigComponent_Module_Companion_SharedPreferences$experiment_config_releaseFactory create(
      Provider<ExperimentConfigActivity> activityProvider) {
    return new ExperimentConfigComponent_Module_Companion_SharedPreferences$experiment_config_releaseFactory(activityProvider);
  }

  /**
   * A null return from the module surfaces here as a NullPointerException instead of failing later
   * where the preferences are used.
   */
  public static SharedPreferences sharedPreferences$experiment_config_release(ExperimentConfigActivity activity) {
    return Preconditions.checkNotNullFromProvides(ExperimentConfigComponent.Module.Companion.sharedPreferences$experiment_config_release(activity));
  }
}

/*
 * Supplies the Gson instance by calling the module's companion method and rejecting a null result.
 */
package com.opentable.rallanix.features.experiment_config.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperimentConfigComponent_Module_Companion_Gson$experiment_config_releaseFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return gson$experiment_config_release();
  }

  /**
   * Returns one shared factory, since the factory has no state, but each get still calls the
   * module again.
   */
  public static ExperimentConfigComponent_Module_Companion_Gson$experiment_config_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson gson$experiment_config_release() {
    return Preconditions.checkNotNullFromProvides(ExperimentConfigComponent.Module.Companion.gson$experiment_config_release());
  }

  /**
   * The holder's static field is initialised the first time create touches it, following the JVM
   * class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final ExperimentConfigComponent_Module_Companion_Gson$experiment_config_releaseFactory INSTANCE = new ExperimentConfigComponent_Module_Companion_Gson$experiment_config_releaseFactory();
  }
}

/*
 * Produces ActivityPauseCallbacks for Dagger by passing the ActivityLifecycleManager obtained from
 * an injected provider to AppModule.activityPauseCallbacks. Each get() repeats both steps, so any
 * sharing of instances depends on the provider and the module, not on this class.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lifecycle.ActivityLifecycleManager;
import com.opentable.rallanix.lifecycle.ActivityPauseCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ActivityPauseCallbacksFactory implements Factory<ActivityPauseCallbacks> {
  private final AppModule module;

  private final Provider<ActivityLifecycleManager> activityLifecycleManagerProvider;

  public AppModule_ActivityPauseCallbacksFactory(AppModule module,
      Provider<ActivityLifecycleManager> activityLifecycleManagerProvider) {
    this.module = module;
    this.activityLifecycleManagerProvider = activityLifecycleManagerProvider;
  }

  @Override
  public ActivityPauseCallbacks get() {
    return activityPauseCallbacks(module, activityLifecycleManagerProvider.get());
  }

  public static AppModule_ActivityPauseCallbacksFactory create(AppModule module,
      Provider<ActivityLifecycleManager> activityLifecycleManagerProvider) {
    return new AppModule_ActivityPauseCallbacksFactory(module, activityLifecycleManagerProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a lifecycle manager;
   * a null result from the module throws NullPointerException.
   */
  public static ActivityPauseCallbacks activityPauseCallbacks(AppModule instance,
      ActivityLifecycleManager activityLifecycleManager) {
    return Preconditions.checkNotNullFromProvides(instance.activityPauseCallbacks(activityLifecycleManager));
  }
}

/*
 * Builds an ActivityCallbackListener for Dagger by handing AppModule.activityCallbackListener the
 * ActivityPauseCallbacks that an injected provider yields. Nothing is cached, so each get()
 * queries the provider again and runs the module method anew.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lifecycle.ActivityCallbackListener;
import com.opentable.rallanix.lifecycle.ActivityPauseCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ActivityCallbackListenerFactory implements Factory<ActivityCallbackListener> {
  private final AppModule module;

  private final Provider<ActivityPauseCallbacks> activityPauseCallbacksProvider;

  public AppModule_ActivityCallbackListenerFactory(AppModule module,
      Provider<ActivityPauseCallbacks> activityPauseCallbacksProvider) {
    this.module = module;
    this.activityPauseCallbacksProvider = activityPauseCallbacksProvider;
  }

  @Override
  public ActivityCallbackListener get() {
    // The dependency is fetched on this call rather than at construction, so the provider can be
    // wired before it is able to supply a value.
    return activityCallbackListener(module, activityPauseCallbacksProvider.get());
  }

  public static AppModule_ActivityCallbackListenerFactory create(AppModule module,
      Provider<ActivityPauseCallbacks> activityPauseCallbacksProvider) {
    return new AppModule_ActivityCallbackListenerFactory(module, activityPauseCallbacksProvider);
  }

  public static ActivityCallbackListener activityCallbackListener(AppModule instance,
      ActivityPauseCallbacks activityPauseCallbacks) {
    // A null from the module method becomes a NullPointerException here, so callers never receive
    // a null listener.
    return Preconditions.checkNotNullFromProvides(instance.activityCallbackListener(activityPauseCallbacks));
  }
}

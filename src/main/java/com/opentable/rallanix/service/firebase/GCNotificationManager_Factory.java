/*
 * Supplies GCNotificationManager instances to Dagger from an application-context provider and a
 * ResourceHelper provider. get() resolves both, in that order, and newInstance passes them
 * straight to the constructor.
 */
package com.opentable.rallanix.service.firebase;

import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GCNotificationManager_Factory implements Factory<GCNotificationManager> {
  /**
   * Typed as the application class rather than a general context, so the manager built here
   * receives the application-wide context.
   */
  private final Provider<OpenTableApplication> contextProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public GCNotificationManager_Factory(Provider<OpenTableApplication> contextProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public GCNotificationManager get() {
    return newInstance(contextProvider.get(), resourceHelperProvider.get());
  }

  public static GCNotificationManager_Factory create(
      Provider<OpenTableApplication> contextProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new GCNotificationManager_Factory(contextProvider, resourceHelperProvider);
  }

  public static GCNotificationManager newInstance(OpenTableApplication context,
      ResourceHelper resourceHelper) {
    return new GCNotificationManager(context, resourceHelper);
  }
}

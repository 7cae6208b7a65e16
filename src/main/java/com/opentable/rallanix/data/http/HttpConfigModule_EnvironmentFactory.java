/*
 * Dagger Factory that yields the OTEnvironmentProvider from HttpConfigModule.environment, given
 * SharedPreferences. Its output type is the one that the auth token, host URL and remote config
 * factories in this package take as input, so it sits upstream of those bindings.
 */
package com.opentable.rallanix.data.http;

import android.content.SharedPreferences;

import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpConfigModule_EnvironmentFactory implements Factory<OTEnvironmentProvider> {
  private final HttpConfigModule module;

  /**
   * Resolved again on every get(), then passed unchanged to the module.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public HttpConfigModule_EnvironmentFactory(HttpConfigModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OTEnvironmentProvider get() {
    return environment(module, sharedPreferencesProvider.get());
  }

  public static HttpConfigModule_EnvironmentFactory create(HttpConfigModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HttpConfigModule_EnvironmentFactory(module, sharedPreferencesProvider);
  }

  public static OTEnvironmentProvider environment(HttpConfigModule instance,
      SharedPreferences sharedPreferences) {
    // Rejects a null result from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.environment(sharedPreferences));
  }
}

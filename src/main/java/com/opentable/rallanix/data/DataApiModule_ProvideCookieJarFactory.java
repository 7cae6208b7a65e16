/*
 * Supplies the cookie jar without other dependencies. The factory needs only the module, and each
 * get() asks it for a new QuotePreservingCookieJar over a new CookieManager.
 */
package com.opentable.rallanix.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CookieJar;

public final class DataApiModule_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final DataApiModule module;

  public DataApiModule_ProvideCookieJarFactory(DataApiModule module) {
    this.module = module;
  }

  @Override
  public CookieJar get() {
    return provideCookieJar(module);
  }

  public static DataApiModule_ProvideCookieJarFactory create(DataApiModule module) {
    return new DataApiModule_ProvideCookieJarFactory(module);
  }

  public static CookieJar provideCookieJar(DataApiModule instance) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieJar());
  }
}

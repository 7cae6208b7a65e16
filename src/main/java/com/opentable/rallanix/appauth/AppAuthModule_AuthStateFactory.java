/*
 * Supplies AuthStateSerialization by calling authState() on the stored AppAuthModule on each
 * get(); Preconditions.checkNotNullFromProvides throws a NullPointerException if that method
 * returns null, so callers never receive null.
 */
package com.opentable.rallanix.appauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAuthModule_AuthStateFactory implements Factory<AuthStateSerialization> {
  private final AppAuthModule module;

  public AppAuthModule_AuthStateFactory(AppAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthStateSerialization get() {
    return authState(module);
  }

  public static AppAuthModule_AuthStateFactory create(AppAuthModule module) {
    return new AppAuthModule_AuthStateFactory(module);
  }

  public static AuthStateSerialization authState(AppAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.authState());
  }
}

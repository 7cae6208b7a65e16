/*
 * Dagger factory for UriUtils, which takes no dependencies. create() returns one lazily created
 * factory, and get() builds a new UriUtils on every call.
 */
package com.opentable.rallanix.utils;

import dagger.internal.Factory;

public final class UriUtils_Factory implements Factory<UriUtils> {
  @Override
  public UriUtils get() {
    return newInstance();
  }

  public static UriUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UriUtils newInstance() {
    return new UriUtils();
  }

  private static final class InstanceHolder {
    private static final UriUtils_Factory INSTANCE = new UriUtils_Factory();
  }
}

/*
 * Dagger factory for CryptoUtils, which needs no dependencies. create always returns one shared
 * factory, held in a holder class loaded on first use. Each get builds a new CryptoUtils.
 */
package com.opentable.rallanix.utils;

import dagger.internal.Factory;

public final class CryptoUtils_Factory implements Factory<CryptoUtils> {
  @Override
  public CryptoUtils get() {
    return newInstance();
  }

  public static CryptoUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CryptoUtils newInstance() {
    return new CryptoUtils();
  }

  private static final class InstanceHolder {
    private static final CryptoUtils_Factory INSTANCE = new CryptoUtils_Factory();
  }
}

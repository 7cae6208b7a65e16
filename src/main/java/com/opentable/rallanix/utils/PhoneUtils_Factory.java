/*
 * Dagger factory for PhoneUtils that uses its no-argument constructor. create() returns one lazily
 * built shared factory, and each get() still makes a new PhoneUtils.
 */
package com.opentable.rallanix.utils;

import dagger.internal.Factory;

public final class PhoneUtils_Factory implements Factory<PhoneUtils> {
  @Override
  public PhoneUtils get() {
    return newInstance();
  }

  public static PhoneUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneUtils newInstance() {
    return new PhoneUtils();
  }

  private static final class InstanceHolder {
    private static final PhoneUtils_Factory INSTANCE = new PhoneUtils_Factory();
  }
}

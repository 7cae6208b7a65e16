/*
 * Supplies ShiftContextManager objects, which take no constructor arguments, through one lazily
 * created shared factory.
 */
package com.opentable.rallanix.data.shift;

import dagger.internal.Factory;

public final class ShiftContextManager_Factory implements Factory<ShiftContextManager> {
  @Override
  public ShiftContextManager get() {  
    return newInstance();
  }

  public static ShiftContextManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShiftContextManager newInstance() {
    return new ShiftContextManager();
  }

  private static final class InstanceHolder {
    private static final ShiftContextManager_Factory INSTANCE = new ShiftContextManager_Factory();
  }
}

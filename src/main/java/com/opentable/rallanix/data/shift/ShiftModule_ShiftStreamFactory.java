/*
 * Supplies ShiftStream by resolving a ShiftContextManager and passing it through
 * ShiftModule.shiftStream, which returns that same object.
 */
package com.opentable.rallanix.data.shift;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShiftModule_ShiftStreamFactory implements Factory<ShiftStream> {
  /**
   * The module instance is kept so its non-static binding method can be called.
   */
  private final ShiftModule module;

  private final Provider<ShiftContextManager> managerProvider;

  public ShiftModule_ShiftStreamFactory(
      ShiftModule module, Provider<ShiftContextManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ShiftStream get() {  
    return shiftStream(module, managerProvider.get());
  }

  public static ShiftModule_ShiftStreamFactory create(
      ShiftModule module, Provider<ShiftContextManager> managerProvider) {
    return new ShiftModule_ShiftStreamFactory(module, managerProvider);
  }

  public static ShiftStream shiftStream(
      ShiftModule instance, ShiftContextManager shiftContextManager) {
    // Throws rather than hand out null if the module method returns null. Here that happens only
    // when the provider supplied null.
    return Preconditions.checkNotNullFromProvides(
        instance.shiftStream(shiftContextManager));
  }
}

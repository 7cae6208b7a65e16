/*
 * Maps a ShiftManagerImpl to the ShiftManager interface through the module's shiftManager method.
 * get() pulls the implementation from its provider on every call and passes it on, and the static
 * helper does the same null-checked step directly.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.shift.ShiftManager;
import com.opentable.rallanix.data.shift.ShiftManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_ShiftManagerFactory implements Factory<ShiftManager> {
  private final FirstPartyLibsModule module;

  /**
   * Source of the concrete implementation, read lazily.
   */
  private final Provider<ShiftManagerImpl> shiftManagerProvider;

  public FirstPartyLibsModule_ShiftManagerFactory(FirstPartyLibsModule module,
      Provider<ShiftManagerImpl> shiftManagerProvider) {
    this.module = module;
    this.shiftManagerProvider = shiftManagerProvider;
  }

  @Override
  public ShiftManager get() {
    // The implementation is resolved before the module method is called.
    return shiftManager(module, shiftManagerProvider.get());
  }

  public static FirstPartyLibsModule_ShiftManagerFactory create(FirstPartyLibsModule module,
      Provider<ShiftManagerImpl> shiftManagerProvider) {
    return new FirstPartyLibsModule_ShiftManagerFactory(module, shiftManagerProvider);
  }

  public static ShiftManager shiftManager(FirstPartyLibsModule instance,
      ShiftManagerImpl implementation) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.shiftManager(implementation));
  }
}

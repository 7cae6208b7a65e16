/*
 * Turns a SlotLockRepositoryImpl into the SlotLockRepository binding by passing it through
 * FirstPartyLibsModule.slotLockRepository. get() pulls the implementation from its provider at
 * call time. The static method lets a caller that already holds both objects do the same step
 * directly.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.slotlock.SlotLockRepository;
import com.opentable.rallanix.data.slotlock.SlotLockRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_SlotLockRepositoryFactory implements Factory<SlotLockRepository> {
  private final FirstPartyLibsModule module;

  private final Provider<SlotLockRepositoryImpl> slotLockRepositoryImplProvider;

  public FirstPartyLibsModule_SlotLockRepositoryFactory(FirstPartyLibsModule module,
      Provider<SlotLockRepositoryImpl> slotLockRepositoryImplProvider) {
    this.module = module;
    this.slotLockRepositoryImplProvider = slotLockRepositoryImplProvider;
  }

  @Override
  public SlotLockRepository get() {
    // No result is stored here, so every call asks the provider and the module again.
    return slotLockRepository(module, slotLockRepositoryImplProvider.get());
  }

  public static FirstPartyLibsModule_SlotLockRepositoryFactory create(
      FirstPartyLibsModule module,
      Provider<SlotLockRepositoryImpl> slotLockRepositoryImplProvider) {
    return new FirstPartyLibsModule_SlotLockRepositoryFactory(module, slotLockRepositoryImplProvider);
  }

  public static SlotLockRepository slotLockRepository(FirstPartyLibsModule instance,
      SlotLockRepositoryImpl slotLockRepositoryImpl) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.slotLockRepository(slotLockRepositoryImpl));
  }
}

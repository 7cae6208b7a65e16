/*
 * Creates ShiftNotesManager objects, each built around a ShiftNotesRepository taken from the
 * stored provider at the moment get() is called.
 */
package com.opentable.rallanix.data.notes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftNotesManager_Factory implements Factory<ShiftNotesManager> {
  private final Provider<ShiftNotesRepository> shiftNotesRepositoryProvider;

  public ShiftNotesManager_Factory(Provider<ShiftNotesRepository> shiftNotesRepositoryProvider) {
    this.shiftNotesRepositoryProvider = shiftNotesRepositoryProvider;
  }

  @Override
  public ShiftNotesManager get() {
    return newInstance(shiftNotesRepositoryProvider.get());
  }

  public static ShiftNotesManager_Factory create(
      Provider<ShiftNotesRepository> shiftNotesRepositoryProvider) {
    return new ShiftNotesManager_Factory(shiftNotesRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can build a manager here directly, without the
   * provider. get() routes through this method too, so both paths construct managers the same way.
   */
  public static ShiftNotesManager newInstance(ShiftNotesRepository shiftNotesRepository) {
    return new ShiftNotesManager(shiftNotesRepository);
  }
}

/*
 * Assembles a ShiftNotesRepository from a NotesNetworkStore and an in-memory cache that maps a
 * LocalDate to a list of ShiftNote. Both providers are held unresolved and are queried together on
 * each get() call.
 */
package com.opentable.rallanix.data.notes;

import com.opentable.rallanix.data.model.shift.ShiftNote;
import com.opentable.rallanix.utils.MemoryDataCache;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import org.threeten.bp.LocalDate;

public final class ShiftNotesRepository_Factory implements Factory<ShiftNotesRepository> {
  private final Provider<NotesNetworkStore> networkProvider;

  /**
   * The provider's generic type fixes the cache to LocalDate keys and List<ShiftNote> values. A
   * cache bound with any other type arguments will not fit this field.
   */
  private final Provider<MemoryDataCache<LocalDate, List<ShiftNote>>> memoryDataStoreProvider;

  public ShiftNotesRepository_Factory(
      Provider<NotesNetworkStore> networkProvider,
      Provider<MemoryDataCache<LocalDate, List<ShiftNote>>> memoryDataStoreProvider) {
    this.networkProvider = networkProvider;
    this.memoryDataStoreProvider = memoryDataStoreProvider;
  }

  @Override
  public ShiftNotesRepository get() {
    return newInstance(networkProvider.get(), memoryDataStoreProvider.get());
  }

  public static ShiftNotesRepository_Factory create(
      Provider<NotesNetworkStore> networkProvider,
      Provider<MemoryDataCache<LocalDate, List<ShiftNote>>> memoryDataStoreProvider) {
    return new ShiftNotesRepository_Factory(networkProvider, memoryDataStoreProvider);
  }

  public static ShiftNotesRepository newInstance(NotesNetworkStore networkStore,
      MemoryDataCache<LocalDate, List<ShiftNote>> memoryDataStore) {
    return new ShiftNotesRepository(networkStore, memoryDataStore);
  }
}

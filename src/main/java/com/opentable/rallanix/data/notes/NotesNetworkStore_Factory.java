/*
 * Builds NotesNetworkStore objects by pulling a NotesApi and a ShiftNoteMapper from two providers
 * and passing them to the store's constructor. create() only stores the providers, and nothing is
 * resolved until get() runs.
 */
package com.opentable.rallanix.data.notes;

import com.opentable.rallanix.lib.api.NotesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesNetworkStore_Factory implements Factory<NotesNetworkStore> {
  private final Provider<NotesApi> notesApiProvider;

  private final Provider<ShiftNoteMapper> mapperProvider;

  public NotesNetworkStore_Factory(
      Provider<NotesApi> notesApiProvider, Provider<ShiftNoteMapper> mapperProvider) {
    this.notesApiProvider = notesApiProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call asks both providers again and returns a new store. Whether the api or mapper is
   * shared between stores depends on how those providers are scoped.
   */
  @Override
  public NotesNetworkStore get() {
    return newInstance(notesApiProvider.get(), mapperProvider.get());
  }

  public static NotesNetworkStore_Factory create(
      Provider<NotesApi> notesApiProvider, Provider<ShiftNoteMapper> mapperProvider) {
    return new NotesNetworkStore_Factory(notesApiProvider, mapperProvider);
  }

  public static NotesNetworkStore newInstance(NotesApi notesApi, ShiftNoteMapper mapper) {
    return new NotesNetworkStore(notesApi, mapper);
  }
}

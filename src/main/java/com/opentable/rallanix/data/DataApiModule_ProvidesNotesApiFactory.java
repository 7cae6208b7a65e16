/*
 * Supplies a NotesApi to the dependency graph by passing a Retrofit instance, taken from its
 * provider, to DataApiModule.providesNotesApi. create wires the module and provider together; get
 * resolves the Retrofit and hands off to the static helper, which rejects a null result.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.NotesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_ProvidesNotesApiFactory
    implements Factory<NotesApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_ProvidesNotesApiFactory(
      DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotesApi get() {
    // Each call asks the provider again and re-runs the module method, and nothing is cached here,
    // so any reuse of one NotesApi must come from scoping applied outside this factory.
    return providesNotesApi(module, retrofitProvider.get());
  }

  public static DataApiModule_ProvidesNotesApiFactory create(
      DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_ProvidesNotesApiFactory(module, retrofitProvider);
  }

  public static NotesApi providesNotesApi(DataApiModule instance, Retrofit retrofit) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module returns null,
    // so consumers never receive a null NotesApi.
    return Preconditions.checkNotNullFromProvides(instance.providesNotesApi(retrofit));
  }
}

/*
 * Supplies CrmUiServiceJsonApi to the dependency graph: get() pulls a Retrofit from its provider
 * and passes it, with the module, to the static method, which calls crmUiServiceJsonApi and
 * rejects a null result.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.api.CrmUiServiceJsonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataApiModule_CrmUiServiceJsonApiFactory implements Factory<CrmUiServiceJsonApi> {
  private final DataApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataApiModule_CrmUiServiceJsonApiFactory(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CrmUiServiceJsonApi get() {
    // Does no caching itself; each call resolves a Retrofit and runs the module method again.
    return crmUiServiceJsonApi(module, retrofitProvider.get());
  }

  public static DataApiModule_CrmUiServiceJsonApiFactory create(DataApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataApiModule_CrmUiServiceJsonApiFactory(module, retrofitProvider);
  }

  public static CrmUiServiceJsonApi crmUiServiceJsonApi(DataApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.crmUiServiceJsonApi(retrofit));
  }
}

/*
 * Supplies ReferralDataStore instances: the constructor captures three Providers, and get()
 * resolves each of them again and passes the results to newInstance, which calls the
 * ReferralDataStore constructor directly. create() and newInstance() are static, so callers can
 * build a factory or a store without holding a factory instance.
 */
package com.opentable.rallanix.data.referral;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.lib.api.ReferralApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralDataStore_Factory implements Factory<ReferralDataStore> {
  private final Provider<ReferralApi> referralApiProvider;

  private final Provider<ReferralMapper> referralMapperProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ReferralDataStore_Factory(Provider<ReferralApi> referralApiProvider,
      Provider<ReferralMapper> referralMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.referralApiProvider = referralApiProvider;
    this.referralMapperProvider = referralMapperProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ReferralDataStore get() {
    // Every provider is asked again on each call, so whether the api, mapper or schedulers are
    // shared is decided by those providers, not here.
    return newInstance(referralApiProvider.get(), referralMapperProvider.get(), rxSchedulersProvider.get());
  }

  public static ReferralDataStore_Factory create(Provider<ReferralApi> referralApiProvider,
      Provider<ReferralMapper> referralMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new ReferralDataStore_Factory(referralApiProvider, referralMapperProvider, rxSchedulersProvider);
  }

  public static ReferralDataStore newInstance(ReferralApi referralApi,
      ReferralMapper referralMapper, RxSchedulers rxSchedulers) {
    return new ReferralDataStore(referralApi, referralMapper, rxSchedulers);
  }
}

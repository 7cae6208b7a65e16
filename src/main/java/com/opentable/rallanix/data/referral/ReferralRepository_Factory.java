/*
 * Turns a single Provider of ReferralDataStore into ReferralRepository instances: get() pulls a
 * store from the provider each time and passes it to newInstance, which constructs the repository.
 */
package com.opentable.rallanix.data.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralRepository_Factory implements Factory<ReferralRepository> {
  private final Provider<ReferralDataStore> referralDataStoreProvider;

  public ReferralRepository_Factory(Provider<ReferralDataStore> referralDataStoreProvider) {
    this.referralDataStoreProvider = referralDataStoreProvider;
  }

  @Override
  public ReferralRepository get() {
    // A new repository is built on every call; whether the store is shared depends on the provider
    // given to create().
    return newInstance(referralDataStoreProvider.get());
  }

  public static ReferralRepository_Factory create(
      Provider<ReferralDataStore> referralDataStoreProvider) {
    return new ReferralRepository_Factory(referralDataStoreProvider);
  }

  public static ReferralRepository newInstance(ReferralDataStore referralDataStore) {
    return new ReferralRepository(referralDataStore);
  }
}

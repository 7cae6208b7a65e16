/*
 * Dagger factory that creates a GuestSpendDataStore from a ReportingApi, resolving the
 * ReportingApi provider only when get() is called and building a new store each time.
 */
package com.opentable.rallanix.data.guests;

import com.opentable.rallanix.lib.api.ReportingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestSpendDataStore_Factory implements Factory<GuestSpendDataStore> {
  private final Provider<ReportingApi> reportingApiProvider;

  public GuestSpendDataStore_Factory(Provider<ReportingApi> reportingApiProvider) {
    this.reportingApiProvider = reportingApiProvider;
  }

  @Override
  public GuestSpendDataStore get() {
    return newInstance(reportingApiProvider.get());
  }

  public static GuestSpendDataStore_Factory create(Provider<ReportingApi> reportingApiProvider) {
    return new GuestSpendDataStore_Factory(reportingApiProvider);
  }

  /**
   * Lets callers that already hold a ReportingApi build the store without a provider.
   */
  public static GuestSpendDataStore newInstance(ReportingApi reportingApi) {
    return new GuestSpendDataStore(reportingApi);
  }
}

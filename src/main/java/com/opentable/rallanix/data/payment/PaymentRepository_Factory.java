/*
 * Creates PaymentRepository objects whose only dependency is a PaymentNetworkDataStore, placing
 * this factory between the network data store and PaymentManager in the payment chain.
 */
package com.opentable.rallanix.data.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider<PaymentNetworkDataStore> paymentNetworkDataStoreProvider;

  public PaymentRepository_Factory(
      Provider<PaymentNetworkDataStore> paymentNetworkDataStoreProvider) {
    this.paymentNetworkDataStoreProvider = paymentNetworkDataStoreProvider;
  }

  @Override
  public PaymentRepository get() {
    // The data store is taken from its provider on each get(); this factory does not cache it.
    return newInstance(paymentNetworkDataStoreProvider.get());
  }

  public static PaymentRepository_Factory create(
      Provider<PaymentNetworkDataStore> paymentNetworkDataStoreProvider) {
    return new PaymentRepository_Factory(paymentNetworkDataStoreProvider);
  }

  public static PaymentRepository newInstance(
      PaymentNetworkDataStore paymentNetworkDataStore) {
    return new PaymentRepository(paymentNetworkDataStore);
  }
}

/*
 * Builds PaymentNetworkDataStore objects from an AuthManager, a PaymentApi and a PaymentMapper,
 * each taken from its own provider. get() resolves all three at call time and hands them to
 * newInstance(). Callers that already hold the dependencies can call newInstance() directly, and
 * create() only wraps the providers without resolving anything.
 */
package com.opentable.rallanix.data.payment;

import com.opentable.rallanix.data.auth.AuthManager;
import com.opentable.rallanix.lib.api.PaymentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentNetworkDataStore_Factory implements Factory<PaymentNetworkDataStore> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<PaymentMapper> paymentMapperProvider;

  public PaymentNetworkDataStore_Factory(
      Provider<AuthManager> authManagerProvider,
      Provider<PaymentApi> paymentApiProvider,
      Provider<PaymentMapper> paymentMapperProvider) {
    this.authManagerProvider = authManagerProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.paymentMapperProvider = paymentMapperProvider;
  }

  @Override
  public PaymentNetworkDataStore get() {
    // Nothing is resolved until this call, so a provider that throws surfaces here rather than in
    // create().
    return newInstance(authManagerProvider.get(), paymentApiProvider.get(), paymentMapperProvider.get());
  }

  public static PaymentNetworkDataStore_Factory create(
      Provider<AuthManager> authManagerProvider, Provider<PaymentApi> paymentApiProvider,
      Provider<PaymentMapper> paymentMapperProvider) {
    return new PaymentNetworkDataStore_Factory(authManagerProvider, paymentApiProvider, paymentMapperProvider);
  }

  public static PaymentNetworkDataStore newInstance(AuthManager authManager, PaymentApi paymentApi,
      PaymentMapper paymentMapper) {
    return new PaymentNetworkDataStore(authManager, paymentApi, paymentMapper);
  }
}

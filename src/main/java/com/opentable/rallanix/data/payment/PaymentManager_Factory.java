/*
 * Builds PaymentManager objects by pulling a Stripe client, a PaymentRepository and RxSchedulers
 * from three providers and passing them to the constructor. get() resolves the providers on each
 * call. The static create() and newInstance() let callers build either the factory or a manager
 * directly.
 */
package com.opentable.rallanix.data.payment;

import com.opentable.rallanix.RxSchedulers;
import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentManager_Factory implements Factory<PaymentManager> {
  private final Provider<Stripe> stripeProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public PaymentManager_Factory(
      Provider<Stripe> stripeProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.stripeProvider = stripeProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public PaymentManager get() {
    // Providers are resolved left to right (Stripe, repository, schedulers) on every get();
    // whether each yields a fresh object depends on how that provider is bound.
    return newInstance(stripeProvider.get(), paymentRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static PaymentManager_Factory create(
      Provider<Stripe> stripeProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new PaymentManager_Factory(stripeProvider, paymentRepositoryProvider, rxSchedulersProvider);
  }

  public static PaymentManager newInstance(Stripe stripe, PaymentRepository paymentRepository,
      RxSchedulers rxSchedulers) {
    return new PaymentManager(stripe, paymentRepository, rxSchedulers);
  }
}

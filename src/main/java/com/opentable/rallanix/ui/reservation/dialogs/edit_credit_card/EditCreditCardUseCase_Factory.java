/*
 * Produces EditCreditCardUseCase objects from a PaymentManager and a RestaurantPatchManager. Both
 * are held as Providers and resolved each time get() is called.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card;

import com.opentable.rallanix.data.payment.PaymentManager;
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCreditCardUseCase_Factory implements Factory<EditCreditCardUseCase> {
  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<RestaurantPatchManager> restaurantPatchManagerProvider;

  public EditCreditCardUseCase_Factory(Provider<PaymentManager> paymentManagerProvider,
      Provider<RestaurantPatchManager> restaurantPatchManagerProvider) {
    this.paymentManagerProvider = paymentManagerProvider;
    this.restaurantPatchManagerProvider = restaurantPatchManagerProvider;
  }

  @Override
  public EditCreditCardUseCase get() {
    // Nothing is cached, so every call builds a new use case; whether the two managers are shared
    // across calls depends on how their own providers are bound.
    return newInstance(paymentManagerProvider.get(), restaurantPatchManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a factory wrapping the same two Providers
   * without resolving either of them.
   */
  public static EditCreditCardUseCase_Factory create(Provider<PaymentManager> paymentManagerProvider,
      Provider<RestaurantPatchManager> restaurantPatchManagerProvider) {
    return new EditCreditCardUseCase_Factory(paymentManagerProvider, restaurantPatchManagerProvider);
  }

  public static EditCreditCardUseCase newInstance(PaymentManager paymentManager,
      RestaurantPatchManager restaurantPatchManager) {
    return new EditCreditCardUseCase(paymentManager, restaurantPatchManager);
  }
}

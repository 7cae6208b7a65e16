/*
 * Supplies a CurrencyFormatter by delegating to the module companion's currencyFormatter method
 * and rejecting a null result. A single stateless instance of this factory is shared through a
 * holder class.
 */
package com.opentable.rallanix.features.reservation_details.deposit_status.di;

import com.opentable.rallanix.lib.currency.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositStatusComponent_Module_Companion_CurrencyFormatterFactory implements Factory<CurrencyFormatter> {
  @Override
  public CurrencyFormatter get() {
    return currencyFormatter();
  }

  public static DepositStatusComponent_Module_Companion_CurrencyFormatterFactory create() {
    // The holder class is loaded on the first call, so the instance is created once without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyFormatter currencyFormatter() {
    // Each call invokes the module method again; caching comes only from a wrapper such as
    // DoubleCheck.
    return Preconditions.checkNotNullFromProvides(DepositStatusComponent.Module.Companion.currencyFormatter());
  }

  private static final class InstanceHolder {
    private static final DepositStatusComponent_Module_Companion_CurrencyFormatterFactory INSTANCE = new DepositStatusComponent_Module_Companion_CurrencyFormatterFactory();
  }
}

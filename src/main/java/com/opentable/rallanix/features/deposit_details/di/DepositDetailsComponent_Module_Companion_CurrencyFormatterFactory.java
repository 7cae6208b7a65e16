/*
 * Supplies a `CurrencyFormatter` by calling the module companion's `currencyFormatter()`, throwing
 * `NullPointerException` if that returns null. The factory itself has no state, so `create` hands
 * out one shared instance.
 */
package com.opentable.rallanix.features.deposit_details.di;

import com.opentable.rallanix.lib.currency.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositDetailsComponent_Module_Companion_CurrencyFormatterFactory implements Factory<CurrencyFormatter> {
  @Override
  public CurrencyFormatter get() {
    return currencyFormatter();
  }

  public static DepositDetailsComponent_Module_Companion_CurrencyFormatterFactory create() {
    // The nested holder class is only initialised on the first `create`, so the shared instance is
    // made lazily, and JVM class initialisation ensures only one is made without locking.
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyFormatter currencyFormatter() {
    return Preconditions.checkNotNullFromProvides(DepositDetailsComponent.Module.Companion.currencyFormatter());
  }

  private static final class InstanceHolder {
    private static final DepositDetailsComponent_Module_Companion_CurrencyFormatterFactory INSTANCE = new DepositDetailsComponent_Module_Companion_CurrencyFormatterFactory();
  }
}

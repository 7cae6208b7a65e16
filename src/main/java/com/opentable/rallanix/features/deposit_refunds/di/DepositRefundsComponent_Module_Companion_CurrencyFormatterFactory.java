/*
 * Supplies the CurrencyFormatter from the module's companion and reuses a single factory instance
 * held in a holder class. Both get and the static currencyFormatter call the module and throw if
 * it returns null.
 */
package com.opentable.rallanix.features.deposit_refunds.di;

import com.opentable.rallanix.lib.currency.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositRefundsComponent_Module_Companion_CurrencyFormatterFactory implements Factory<CurrencyFormatter> {
  @Override
  public CurrencyFormatter get() {
    return currencyFormatter();
  }

  public static DepositRefundsComponent_Module_Companion_CurrencyFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyFormatter currencyFormatter() {
    return Preconditions.checkNotNullFromProvides(DepositRefundsComponent.Module.Companion.currencyFormatter());
  }

  /**
   * The JVM initializes this holder on the first create call, once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final DepositRefundsComponent_Module_Companion_CurrencyFormatterFactory INSTANCE = new DepositRefundsComponent_Module_Companion_CurrencyFormatterFactory();
  }
}

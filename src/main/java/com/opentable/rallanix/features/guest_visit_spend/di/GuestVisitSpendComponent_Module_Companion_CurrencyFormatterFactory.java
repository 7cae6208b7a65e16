/*
 * Supplies the CurrencyFormatter from GuestVisitSpendComponent.Module.Companion as a Dagger
 * Factory. create always returns the one stateless instance held by InstanceHolder, while each get
 * calls the module method anew. Any caching is left to the caller, which is the DoubleCheck
 * wrapper in the component.
 */
package com.opentable.rallanix.features.guest_visit_spend.di;

import com.opentable.rallanix.lib.currency.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestVisitSpendComponent_Module_Companion_CurrencyFormatterFactory implements Factory<CurrencyFormatter> {
  @Override
  public CurrencyFormatter get() {
    return currencyFormatter();
  }

  public static GuestVisitSpendComponent_Module_Companion_CurrencyFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyFormatter currencyFormatter() {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(GuestVisitSpendComponent.Module.Companion.currencyFormatter());
  }

  private static final class InstanceHolder {
    private static final GuestVisitSpendComponent_Module_Companion_CurrencyFormatterFactory INSTANCE = new GuestVisitSpendComponent_Module_Companion_CurrencyFormatterFactory();
  }
}

/*
 * Supplies a `DateFormatter` from the module companion's `dateFormatter()`, rejecting a null
 * result with `NullPointerException`. It has no state, so `create` returns a single lazily built
 * shared instance.
 */
package com.opentable.rallanix.features.deposit_details.di;

import com.opentable.rallanix.lib.date_format.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositDetailsComponent_Module_Companion_DateFormatterFactory implements Factory<DateFormatter> {
  @Override
  public DateFormatter get() {
    return dateFormatter();
  }

  public static DepositDetailsComponent_Module_Companion_DateFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateFormatter dateFormatter() {
    // Each call to this static method builds whatever the companion returns; caching only comes
    // from the `DoubleCheck` wrapper the component puts around this factory.
    return Preconditions.checkNotNullFromProvides(DepositDetailsComponent.Module.Companion.dateFormatter());
  }

  private static final class InstanceHolder {
    private static final DepositDetailsComponent_Module_Companion_DateFormatterFactory INSTANCE = new DepositDetailsComponent_Module_Companion_DateFormatterFactory();
  }
}

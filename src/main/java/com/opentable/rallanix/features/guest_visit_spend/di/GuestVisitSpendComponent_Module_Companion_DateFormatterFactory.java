/*
 * Wraps GuestVisitSpendComponent.Module.Companion.dateFormatter() as a Dagger Factory. create
 * hands back a single shared instance loaded lazily through InstanceHolder. Every get calls the
 * module method again, so the component wraps this factory in DoubleCheck to keep one formatter.
 */
package com.opentable.rallanix.features.guest_visit_spend.di;

import com.opentable.rallanix.lib.date_format.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestVisitSpendComponent_Module_Companion_DateFormatterFactory implements Factory<DateFormatter> {
  @Override
  public DateFormatter get() {
    return dateFormatter();
  }

  public static GuestVisitSpendComponent_Module_Companion_DateFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateFormatter dateFormatter() {
    // The module result is checked, and null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(GuestVisitSpendComponent.Module.Companion.dateFormatter());
  }

  private static final class InstanceHolder {
    private static final GuestVisitSpendComponent_Module_Companion_DateFormatterFactory INSTANCE = new GuestVisitSpendComponent_Module_Companion_DateFormatterFactory();
  }
}

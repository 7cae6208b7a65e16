/*
 * Builds the GuestCheckModelMapper from a date formatter and a currency formatter supplied by
 * providers. create stores the two providers without resolving them. Each get then reads both,
 * date first, and passes them to the module method. In the component both providers are
 * DoubleCheck-wrapped, so every mapper built there shares the same two formatters.
 */
package com.opentable.rallanix.features.guest_visit_spend.di;

import com.opentable.rallanix.features.guest_visit_spend.model.GuestCheckModelMapper;
import com.opentable.rallanix.lib.currency.CurrencyFormatter;
import com.opentable.rallanix.lib.date_format.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestVisitSpendComponent_Module_Companion_GuestCheckMapperFactory implements Factory<GuestCheckModelMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public GuestVisitSpendComponent_Module_Companion_GuestCheckMapperFactory(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public GuestCheckModelMapper get() {
    // Both providers are read on each call rather than once in the constructor, so whether
    // formatters are shared depends on how the providers cache.
    return guestCheckMapper(dateFormatterProvider.get(), currencyFormatterProvider.get());
  }

  public static GuestVisitSpendComponent_Module_Companion_GuestCheckMapperFactory create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new GuestVisitSpendComponent_Module_Companion_GuestCheckMapperFactory(dateFormatterProvider, currencyFormatterProvider);
  }

  /**
   * This static form lets callers that already hold formatters build a mapper without providers.
   * The result still goes through the null check, which throws NullPointerException when the
   * module returns null.
   */
  public static GuestCheckModelMapper guestCheckMapper(DateFormatter dateFormatter,
      CurrencyFormatter currencyFormatter) {
    return Preconditions.checkNotNullFromProvides(GuestVisitSpendComponent.Module.Companion.guestCheckMapper(dateFormatter, currencyFormatter));
  }
}

/*
 * Builds a `DepositDetailsListAdapter` from a currency formatter and a date formatter through the
 * module companion, rejecting a null adapter. The component passes in cached providers for both
 * formatters, then caches this factory's result too. The static `depositDetailsListAdapter` method
 * lets callers that already hold the formatters skip the providers.
 */
package com.opentable.rallanix.features.deposit_details.di;

import com.opentable.rallanix.features.deposit_details.view.DepositDetailsListAdapter;
import com.opentable.rallanix.lib.currency.CurrencyFormatter;
import com.opentable.rallanix.lib.date_format.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositDetailsComponent_Module_Companion_DepositDetailsListAdapterFactory implements Factory<DepositDetailsListAdapter> {
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public DepositDetailsComponent_Module_Companion_DepositDetailsListAdapterFactory(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public DepositDetailsListAdapter get() {
    // Both providers are asked at every `get`; behind `DoubleCheck` in the component they yield
    // the same formatter objects each time, and this `get` itself runs only once.
    return depositDetailsListAdapter(currencyFormatterProvider.get(), dateFormatterProvider.get());
  }

  public static DepositDetailsComponent_Module_Companion_DepositDetailsListAdapterFactory create(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new DepositDetailsComponent_Module_Companion_DepositDetailsListAdapterFactory(currencyFormatterProvider, dateFormatterProvider);
  }

  public static DepositDetailsListAdapter depositDetailsListAdapter(
      CurrencyFormatter currencyFormatter, DateFormatter dateFormatter) {
    // `checkNotNullFromProvides` throws `NullPointerException` when the companion method returns
    // null; the formatter arguments are passed through unchecked.
    return Preconditions.checkNotNullFromProvides(DepositDetailsComponent.Module.Companion.depositDetailsListAdapter(currencyFormatter, dateFormatter));
  }
}

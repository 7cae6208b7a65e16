/*
 * Builds a DepositRefundsUseCase from a currency formatter, experiment config and repository. Each
 * value is read from its provider when get is called and passed to the module's companion useCase
 * method. In the component shown, the formatter and repository providers are cached through
 * DoubleCheck, while the config provider asks the CoreComponent each time.
 */
package com.opentable.rallanix.features.deposit_refunds.di;

import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsRepository;
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsUseCase;
import com.opentable.rallanix.lib.currency.CurrencyFormatter;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositRefundsComponent_Module_Companion_UseCaseFactory implements Factory<DepositRefundsUseCase> {
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<DepositRefundsRepository> depositRefundsRepositoryProvider;

  public DepositRefundsComponent_Module_Companion_UseCaseFactory(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<DepositRefundsRepository> depositRefundsRepositoryProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.experimentConfigProvider = experimentConfigProvider;
    this.depositRefundsRepositoryProvider = depositRefundsRepositoryProvider;
  }

  @Override
  public DepositRefundsUseCase get() {
    // Arguments are fetched in order: formatter, then config, then repository. When the repository
    // provider is lazy, the repository is first constructed inside this call.
    return useCase(currencyFormatterProvider.get(), experimentConfigProvider.get(), depositRefundsRepositoryProvider.get());
  }

  public static DepositRefundsComponent_Module_Companion_UseCaseFactory create(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<DepositRefundsRepository> depositRefundsRepositoryProvider) {
    return new DepositRefundsComponent_Module_Companion_UseCaseFactory(currencyFormatterProvider, experimentConfigProvider, depositRefundsRepositoryProvider);
  }

  public static DepositRefundsUseCase useCase(CurrencyFormatter currencyFormatter,
      ExperimentConfig experimentConfig, DepositRefundsRepository depositRefundsRepository) {
    // A null returned by the module method becomes a NullPointerException here instead of reaching
    // the view model factory.
    return Preconditions.checkNotNullFromProvides(DepositRefundsComponent.Module.Companion.useCase(currencyFormatter, experimentConfig, depositRefundsRepository));
  }
}

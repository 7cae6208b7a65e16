/*
 * Constructs PasscodeViewModelFactory directly from a VerifyPasscodeUseCase and RxSchedulers, with
 * no null check on the result since it comes from a constructor. create captures the two
 * providers, and get reads both and passes them to newInstance. Callers may also use newInstance
 * with values they already hold.
 */
package com.opentable.rallanix.features.passcode.di;

import com.opentable.rallanix.features.passcode.model.VerifyPasscodeUseCase;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasscodeViewModelFactory_Factory implements Factory<PasscodeViewModelFactory> {
  private final Provider<VerifyPasscodeUseCase> useCaseProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public PasscodeViewModelFactory_Factory(Provider<VerifyPasscodeUseCase> useCaseProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.useCaseProvider = useCaseProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public PasscodeViewModelFactory get() {
    // Each call returns a new factory, so sharing one depends on the caller caching the result.
    return newInstance(useCaseProvider.get(), rxSchedulersProvider.get());
  }

  public static PasscodeViewModelFactory_Factory create(
      Provider<VerifyPasscodeUseCase> useCaseProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new PasscodeViewModelFactory_Factory(useCaseProvider, rxSchedulersProvider);
  }

  public static PasscodeViewModelFactory newInstance(VerifyPasscodeUseCase useCase,
      RxSchedulers rxSchedulers) {
    return new PasscodeViewModelFactory(useCase, rxSchedulers);
  }
}

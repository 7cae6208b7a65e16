/*
 * Produces the PasscodeViewModel by giving the activity and a PasscodeViewModelFactory to the
 * module's companion viewModel method. get reads both providers on each call and delegates to the
 * static viewModel method. That method throws NullPointerException if the module returns null.
 */
package com.opentable.rallanix.features.passcode.di;

import com.opentable.rallanix.features.passcode.PasscodeActivity;
import com.opentable.rallanix.features.passcode.PasscodeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasscodeComponent_Module_Companion_ViewModelFactory implements Factory<PasscodeViewModel> {
  private final Provider<PasscodeActivity> activityProvider;

  private final Provider<PasscodeViewModelFactory> factoryProvider;

  public PasscodeComponent_Module_Companion_ViewModelFactory(
      Provider<PasscodeActivity> activityProvider,
      Provider<PasscodeViewModelFactory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PasscodeViewModel get() {
    // factoryProvider is uncached in the component, so each call here builds a new
    // PasscodeViewModelFactory. The component's DoubleCheck wrapper limits that to one call.
    return viewModel(activityProvider.get(), factoryProvider.get());
  }

  public static PasscodeComponent_Module_Companion_ViewModelFactory create(
      Provider<PasscodeActivity> activityProvider,
      Provider<PasscodeViewModelFactory> factoryProvider) {
    return new PasscodeComponent_Module_Companion_ViewModelFactory(activityProvider, factoryProvider);
  }

  public static PasscodeViewModel viewModel(PasscodeActivity activity,
      PasscodeViewModelFactory factory) {
    return Preconditions.checkNotNullFromProvides(PasscodeComponent.Module.Companion.viewModel(activity, factory));
  }
}

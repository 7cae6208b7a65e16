/*
 * Supplies ThirdPartyDetailsViewModel by resolving the fragment and a
 * ThirdPartyDetailsViewModel.Factory, then passing both to the module's viewModel method. In the
 * component, the fragment provider is a fixed instance and the factory provider is unscoped. This
 * factory is wrapped in DoubleCheck there, so the view model is built once per component.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di;

import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsFragment;
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyDetailsComponent_Module_Companion_ViewModelFactory implements Factory<ThirdPartyDetailsViewModel> {
  private final Provider<ThirdPartyDetailsFragment> fragmentProvider;

  private final Provider<ThirdPartyDetailsViewModel.Factory> factoryProvider;

  public ThirdPartyDetailsComponent_Module_Companion_ViewModelFactory(
      Provider<ThirdPartyDetailsFragment> fragmentProvider,
      Provider<ThirdPartyDetailsViewModel.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ThirdPartyDetailsViewModel get() {
    return viewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static ThirdPartyDetailsComponent_Module_Companion_ViewModelFactory create(
      Provider<ThirdPartyDetailsFragment> fragmentProvider,
      Provider<ThirdPartyDetailsViewModel.Factory> factoryProvider) {
    return new ThirdPartyDetailsComponent_Module_Companion_ViewModelFactory(fragmentProvider,
        factoryProvider);
  }

  public static ThirdPartyDetailsViewModel viewModel(ThirdPartyDetailsFragment fragment,
      ThirdPartyDetailsViewModel.Factory factory) {
    // A null view model from the module method raises a NullPointerException rather than being
    // injected into the fragment.
    return Preconditions.checkNotNullFromProvides(ThirdPartyDetailsComponent.Module.Companion.viewModel(fragment, factory));
  }
}

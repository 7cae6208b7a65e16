/*
 * Fills the viewModel and integrationsAdapter fields of a ThirdPartyDetailsFragment from two
 * providers. injectMembers resolves each provider once per call and assigns through the two static
 * helpers, which other injectors can also call directly. The fragment must already exist; this
 * class only sets fields and creates neither the fragment nor its dependencies.
 */
package com.opentable.rallanix.features.guest_profile.third_party;

import com.opentable.rallanix.features.guest_profile.third_party.integrations.IntegrationsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdPartyDetailsFragment_MembersInjector implements MembersInjector<ThirdPartyDetailsFragment> {
    private final Provider<ThirdPartyDetailsViewModel> viewModelProvider;

    private final Provider<IntegrationsAdapter> integrationsAdapterProvider;

    public ThirdPartyDetailsFragment_MembersInjector(
            Provider<ThirdPartyDetailsViewModel> viewModelProvider,
            Provider<IntegrationsAdapter> integrationsAdapterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.integrationsAdapterProvider = integrationsAdapterProvider;
    }

    public static MembersInjector<ThirdPartyDetailsFragment> create(
            Provider<ThirdPartyDetailsViewModel> viewModelProvider,
            Provider<IntegrationsAdapter> integrationsAdapterProvider) {
        return new ThirdPartyDetailsFragment_MembersInjector(viewModelProvider, integrationsAdapterProvider);
    }

    @Override
    public void injectMembers(ThirdPartyDetailsFragment instance) {
        // The view model is assigned before the adapter, so a viewModel provider that fails leaves
        // integrationsAdapter unset.
        injectViewModel(instance, viewModelProvider.get());
        injectIntegrationsAdapter(instance, integrationsAdapterProvider.get());
    }

    /**
     * Static so the assignment can be reused without holding providers.
     */
    public static void injectViewModel(ThirdPartyDetailsFragment instance,
            ThirdPartyDetailsViewModel viewModel) {
        // The field is written directly, so viewModel on the fragment has to stay non-private and
        // reachable from this package.
        instance.viewModel = viewModel;
    }

    public static void injectIntegrationsAdapter(ThirdPartyDetailsFragment instance,
            IntegrationsAdapter integrationsAdapter) {
        // Same direct write as above; renaming or hiding integrationsAdapter breaks this
        // assignment.
        instance.integrationsAdapter = integrationsAdapter;
    }
}

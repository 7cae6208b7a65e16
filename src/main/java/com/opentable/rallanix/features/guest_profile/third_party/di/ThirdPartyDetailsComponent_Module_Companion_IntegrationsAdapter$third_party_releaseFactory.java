/*
 * Supplies IntegrationsAdapter from a sections adapter provider and a collapse listener. The
 * listener is resolved with get before the module call, but the sections adapter provider is
 * passed through unopened. That leaves the module method to decide when, and how often, a
 * SectionsAdapter is built. The component calls the static method directly, with its view model as
 * the listener, rather than creating this factory.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di;

import com.opentable.rallanix.features.guest_profile.third_party.IntegrationCollapseChangeListener;
import com.opentable.rallanix.features.guest_profile.third_party.integrations.IntegrationsAdapter;
import com.opentable.rallanix.features.guest_profile.third_party.sections.SectionsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyDetailsComponent_Module_Companion_IntegrationsAdapter$third_party_releaseFactory implements Factory<IntegrationsAdapter> {
  private final Provider<SectionsAdapter> sectionsAdapterProvider;

  private final Provider<IntegrationCollapseChangeListener> collapseListenerProvider;

  public ThirdPartyDetailsComponent_Module_Companion_IntegrationsAdapter$third_party_releaseFactory(
      Provider<SectionsAdapter> sectionsAdapterProvider,
      Provider<IntegrationCollapseChangeListener> collapseListenerProvider) {
    this.sectionsAdapterProvider = sectionsAdapterProvider;
    this.collapseListenerProvider = collapseListenerProvider;
  }

  @Override
  public IntegrationsAdapter get() {
    // Each get resolves a listener and builds a new adapter; nothing here is cached.
    return integrationsAdapter$third_party_release(sectionsAdapterProvider, collapseListenerProvider.get());
  }

  public static ThirdPartyDetailsComponent_Module_Companion_IntegrationsAdapter$third_party_releaseFactory create(
      Provider<SectionsAdapter> sectionsAdapterProvider,
      Provider<IntegrationCollapseChangeListener> collapseListenerProvider) {
    return new ThirdPartyDetailsComponent_Module_Companion_IntegrationsAdapter$third_party_releaseFactory(sectionsAdapterProvider, collapseListenerProvider);
  }

  public static IntegrationsAdapter integrationsAdapter$third_party_release(
      Provider<SectionsAdapter> sectionsAdapterProvider,
      IntegrationCollapseChangeListener collapseListener) {
    // A null result from the module method fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ThirdPartyDetailsComponent.Module.Companion.integrationsAdapter$third_party_release(sectionsAdapterProvider, collapseListener));
  }
}

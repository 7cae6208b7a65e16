/*
 * Supplies SectionsAdapter by giving the module method a SectionDetailsAdapter provider rather
 * than a resolved adapter. That leaves the module to decide when detail adapters are created. The
 * component builds this factory from the shared SectionDetailsAdapter factory and leaves it
 * unscoped.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di;

import com.opentable.rallanix.features.guest_profile.third_party.details.SectionDetailsAdapter;
import com.opentable.rallanix.features.guest_profile.third_party.sections.SectionsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyDetailsComponent_Module_Companion_SectionsAdapter$third_party_releaseFactory implements Factory<SectionsAdapter> {
  private final Provider<SectionDetailsAdapter> sectionDetailsAdapterProvider;

  public ThirdPartyDetailsComponent_Module_Companion_SectionsAdapter$third_party_releaseFactory(
      Provider<SectionDetailsAdapter> sectionDetailsAdapterProvider) {
    this.sectionDetailsAdapterProvider = sectionDetailsAdapterProvider;
  }

  @Override
  public SectionsAdapter get() {
    // Unlike the other factories' get methods, this one passes its stored provider along without
    // calling get on it first.
    return sectionsAdapter$third_party_release(sectionDetailsAdapterProvider);
  }

  public static ThirdPartyDetailsComponent_Module_Companion_SectionsAdapter$third_party_releaseFactory create(
      Provider<SectionDetailsAdapter> sectionDetailsAdapterProvider) {
    return new ThirdPartyDetailsComponent_Module_Companion_SectionsAdapter$third_party_releaseFactory(sectionDetailsAdapterProvider);
  }

  public static SectionsAdapter sectionsAdapter$third_party_release(
      Provider<SectionDetailsAdapter> sectionDetailsAdapterProvider) {
    return Preconditions.checkNotNullFromProvides(ThirdPartyDetailsComponent.Module.Companion.sectionsAdapter$third_party_release(sectionDetailsAdapterProvider));
  }
}

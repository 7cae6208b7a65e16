/*
 * Supplies SectionDetailsAdapter from the module's no-argument method, sharing one factory
 * instance held in a lazily loaded holder class.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di;

import com.opentable.rallanix.features.guest_profile.third_party.details.SectionDetailsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdPartyDetailsComponent_Module_Companion_SectionDetailsAdapter$third_party_releaseFactory implements Factory<SectionDetailsAdapter> {
  @Override
  public SectionDetailsAdapter get() {
    // No memoization: each get calls the module method again, and the component does not wrap this
    // factory in DoubleCheck.
    return sectionDetailsAdapter$third_party_release();
  }

  public static ThirdPartyDetailsComponent_Module_Companion_SectionDetailsAdapter$third_party_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static SectionDetailsAdapter sectionDetailsAdapter$third_party_release() {
    return Preconditions.checkNotNullFromProvides(ThirdPartyDetailsComponent.Module.Companion.sectionDetailsAdapter$third_party_release());
  }

  private static final class InstanceHolder {
    private static final ThirdPartyDetailsComponent_Module_Companion_SectionDetailsAdapter$third_party_releaseFactory INSTANCE = new ThirdPartyDetailsComponent_Module_Companion_SectionDetailsAdapter$third_party_releaseFactory();
  }
}

/*
 * Supplies IntegrationsMapper from the module's no-argument method, using one shared factory
 * instance.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di;

import com.opentable.rallanix.features.guest_profile.third_party.IntegrationsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdPartyDetailsComponent_Module_Companion_IntegrationsMapperFactory implements Factory<IntegrationsMapper> {
  @Override
  public IntegrationsMapper get() {
    return integrationsMapper();
  }

  public static ThirdPartyDetailsComponent_Module_Companion_IntegrationsMapperFactory create() {
    // The holder class delays creating INSTANCE until the first create call. Class initialization
    // then guarantees it is created only once, with no explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static IntegrationsMapper integrationsMapper() {
    return Preconditions.checkNotNullFromProvides(ThirdPartyDetailsComponent.Module.Companion.integrationsMapper());
  }

  private static final class InstanceHolder {
    private static final ThirdPartyDetailsComponent_Module_Companion_IntegrationsMapperFactory INSTANCE = new ThirdPartyDetailsComponent_Module_Companion_IntegrationsMapperFactory();
  }
}

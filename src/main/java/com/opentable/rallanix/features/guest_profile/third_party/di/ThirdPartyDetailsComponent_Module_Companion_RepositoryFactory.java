/*
 * Supplies ThirdPartyDetailsRepository by reading a CrmUiServiceJsonApi from its provider and
 * handing it to the module's repository method.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di;

import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsRepository;
import com.opentable.rallanix.lib.api.CrmUiServiceJsonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyDetailsComponent_Module_Companion_RepositoryFactory implements Factory<ThirdPartyDetailsRepository> {
  private final Provider<CrmUiServiceJsonApi> crmUiServiceApiProvider;

  public ThirdPartyDetailsComponent_Module_Companion_RepositoryFactory(
      Provider<CrmUiServiceJsonApi> crmUiServiceApiProvider) {
    this.crmUiServiceApiProvider = crmUiServiceApiProvider;
  }

  @Override
  public ThirdPartyDetailsRepository get() {
    // The API is read on every get, but the component wraps this factory in DoubleCheck, so
    // through the component it is read once per component.
    return repository(crmUiServiceApiProvider.get());
  }

  public static ThirdPartyDetailsComponent_Module_Companion_RepositoryFactory create(
      Provider<CrmUiServiceJsonApi> crmUiServiceApiProvider) {
    return new ThirdPartyDetailsComponent_Module_Companion_RepositoryFactory(crmUiServiceApiProvider);
  }

  public static ThirdPartyDetailsRepository repository(CrmUiServiceJsonApi crmUiServiceApi) {
    // A null repository from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ThirdPartyDetailsComponent.Module.Companion.repository(crmUiServiceApi));
  }
}

package com.opentable.rallanix.features.guest_profile.third_party;

public final class ThirdPartyDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, so users inline 0 and must be recompiled if it changes.
   */
  public static final int KEY = 0;

  // Keeps the view model type referenced.
  static ThirdPartyDetailsViewModel keepFieldType;
}

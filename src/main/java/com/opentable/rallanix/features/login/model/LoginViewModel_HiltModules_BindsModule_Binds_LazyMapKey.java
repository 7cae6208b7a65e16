package com.opentable.rallanix.features.login.model;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, so users inline 0 and must be recompiled if it changes.
   */
  public static final int KEY = 0;

  // Keeps the view model type referenced.
  static LoginViewModel keepFieldType;
}

package com.opentable.rallanix.features.guest_visit_spend;

public final class GuestVisitSpendViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant, so users inline 0 and must be recompiled if it changes.
   */
  public static final int KEY = 0;

  // Keeps the view model type referenced.
  static GuestVisitSpendViewModel keepFieldType;
}

package com.opentable.rallanix.features.deposit_details;

/**
 * KEY is 0 here too; the class, not the value, differs.
 */
public final class DepositDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
  // Keeps the view model type referenced by this key class.
  static DepositDetailsViewModel keepFieldType;
}

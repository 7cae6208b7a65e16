package com.opentable.rallanix.features.access_restricted;

/**
 * KEY is 0 here too; the class, not the value, differs.
 */
public final class AccessRestrictedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
  // Keeps the view model type referenced by this key class.
  static AccessRestrictedViewModel keepFieldType;
}

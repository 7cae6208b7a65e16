package com.opentable.rallanix.feature.guest_book;

/**
 * KEY is 0 in every such class, so only the class differs.
 */
public final class ShiftBlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
  // Keeps the view model type referenced by this key class.
  static ShiftBlockViewModel keepFieldType;
}

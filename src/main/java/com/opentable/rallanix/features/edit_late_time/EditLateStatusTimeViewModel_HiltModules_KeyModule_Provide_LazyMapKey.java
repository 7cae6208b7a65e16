package com.opentable.rallanix.features.edit_late_time;

/**
 * KEY is 0 here too; the class, not the value, differs.
 */
public final class EditLateStatusTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
  // Keeps the view model type referenced by this key class.
  static EditLateStatusTimeViewModel keepFieldType;
}

package com.opentable.rallanix.features.edit_guest_selection;

/**
 * KEY is 0 here too; the class, not the value, differs.
 */
public final class EditGuestSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
  // Keeps the view model type referenced by this key class.
  static EditGuestSelectionViewModel keepFieldType;
}

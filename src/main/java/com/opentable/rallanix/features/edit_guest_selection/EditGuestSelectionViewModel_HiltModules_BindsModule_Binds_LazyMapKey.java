package com.opentable.rallanix.features.edit_guest_selection;

/**
 * KEY is 0 in every such class, so only the class differs.
 */
public final class EditGuestSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
  // Keeps the view model type referenced by this key class.
  static EditGuestSelectionViewModel keepFieldType;
}

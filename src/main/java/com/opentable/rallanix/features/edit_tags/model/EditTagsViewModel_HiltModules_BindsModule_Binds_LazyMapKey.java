package com.opentable.rallanix.features.edit_tags.model;

public final class EditTagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, so users inline 0 and must be recompiled if it changes.
   */
  public static final int KEY = 0;

  // Keeps the view model type referenced.
  static EditTagsViewModel keepFieldType;
}

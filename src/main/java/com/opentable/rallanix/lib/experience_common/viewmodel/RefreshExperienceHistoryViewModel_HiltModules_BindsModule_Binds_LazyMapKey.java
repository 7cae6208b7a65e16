/*
 * Holds a zero key index and a static RefreshExperienceHistoryViewModel-typed field.
 */
package com.opentable.rallanix.lib.experience_common.viewmodel;

public final class RefreshExperienceHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;

  static RefreshExperienceHistoryViewModel keepFieldType;
}

/*
 * Static-only holder: a constant key of 0 and a CheckDetailsViewModel-typed field, with no
 * behavior.
 */
package com.opentable.rallanix.features.mgp.check_detail.vm;

public final class CheckDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static final int defaultKey = 0;

  @SuppressWarnings("unused")
  static CheckDetailsViewModel keepFieldType;

}

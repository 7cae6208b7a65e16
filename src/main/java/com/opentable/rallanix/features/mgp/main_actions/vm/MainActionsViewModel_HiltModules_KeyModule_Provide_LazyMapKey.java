/*
 * A behaviorless class with a zero int key and a MainActionsViewModel static field.
 */
package com.opentable.rallanix.features.mgp.main_actions.vm;

public final class MainActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static final int defaultKey = 0;

  @SuppressWarnings("unused")
  static MainActionsViewModel keepFieldType;

}

/*
 * Pairs a constant KEY of zero with a static KitchenPacingVisitActionsViewModel-typed field.
 */
package com.opentable.rallanix.features.mgp.reservation_details.model;

public final class KitchenPacingVisitActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
  static KitchenPacingVisitActionsViewModel keepFieldType;
}

/*
 * Same shape as its sibling: a zero int constant plus a WaiveDepositViewModel-typed static field,
 * and no methods.
 */
package com.opentable.rallanix.features.make_reservation.guest;

public final class WaiveDepositViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static final int defaultKey = 0;

  @SuppressWarnings("unused")
  static WaiveDepositViewModel keepFieldType;

}

/*
 * Holds a zero key index and a static RefreshReservationStatesConfigurationViewModel-typed field.
 */
package com.opentable.rallanix.lib.reservation_states.viewmodel;

public final class RefreshReservationStatesConfigurationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;

  static RefreshReservationStatesConfigurationViewModel keepFieldType;
}

/*
 * Holds an int KEY of zero plus a static field typed SaveEditedReservationViewModel.
 */
package com.opentable.rallanix.features.mgp.reservation_details.model;

public final class SaveEditedReservationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
  static SaveEditedReservationViewModel keepFieldType;
}

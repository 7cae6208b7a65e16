/*
 * No logic here; the class only declares a key constant of 0 and a PriceSelectionViewModel field.
 */
package com.opentable.rallanix.features.make_reservation.price.vm;

public final class PriceSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  public static final int defaultKey = 0;

  @SuppressWarnings("unused")
  static PriceSelectionViewModel keepFieldType;

}

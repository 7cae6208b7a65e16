/*
 * Holds only a constant int key and a static RestaurantValidationViewModel field.
 */
package com.opentable.rallanix.ui.shift;

public final class RestaurantValidationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int dummyKey = 0;

  static RestaurantValidationViewModel keepFieldType;
}

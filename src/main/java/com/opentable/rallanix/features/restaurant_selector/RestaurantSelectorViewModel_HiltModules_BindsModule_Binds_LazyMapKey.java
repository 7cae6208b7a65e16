/*
 * Declares only a static RestaurantSelectorViewModel-typed field and a key index constant of zero.
 */
package com.opentable.rallanix.features.restaurant_selector;

public final class RestaurantSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RestaurantSelectorViewModel keepFieldType;

  public static final int keyIndex = 0;
}

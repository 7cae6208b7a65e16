/*
 * Holds a zero key index and a static RestaurantEventStreamViewModel-typed field.
 */
package com.opentable.rallanix.lib.restaurant_event_stream;

public final class RestaurantEventStreamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;

  static RestaurantEventStreamViewModel keepFieldType;
}

/*
 * Holds a static PartySizeViewModel-typed field and a constant key index of zero, nothing else.
 */
package com.opentable.rallanix.features.reservation_details.party_size.ui;

public final class PartySizeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PartySizeViewModel keepFieldType;

  public static final int keyIndex = 0;
}

/*
 * Mirrors its sibling: a constant key of 0 and a RefundViewModel-typed static field.
 */
package com.opentable.rallanix.features.mgp.refund.model;

public final class RefundViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static final int defaultKey = 0;

  @SuppressWarnings("unused")
  static RefundViewModel keepFieldType;

}

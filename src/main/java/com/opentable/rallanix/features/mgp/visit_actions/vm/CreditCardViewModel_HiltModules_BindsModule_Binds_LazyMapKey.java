/*
 * Holds an int KEY of zero and a static CreditCardViewModel field.
 */
package com.opentable.rallanix.features.mgp.visit_actions.vm;

public final class CreditCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
  static CreditCardViewModel keepFieldType;
}

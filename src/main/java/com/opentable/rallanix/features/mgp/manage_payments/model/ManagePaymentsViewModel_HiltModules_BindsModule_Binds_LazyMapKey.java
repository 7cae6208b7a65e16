/*
 * Just a public int constant of 0 plus a static ManagePaymentsViewModel field; it has no methods.
 */
package com.opentable.rallanix.features.mgp.manage_payments.model;

public final class ManagePaymentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  public static final int defaultKey = 0;

  @SuppressWarnings("unused")
  static ManagePaymentsViewModel keepFieldType;

}

/*
 * Holds a zero constant and a static WebViewModel-typed field.
 */
package com.opentable.rallanix.features.webview.vm;

public final class WebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int ZERO_VALUE = 0;

  static WebViewModel keepFieldType;
}

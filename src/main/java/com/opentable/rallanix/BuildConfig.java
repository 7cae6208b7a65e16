package com.opentable.rallanix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.opentable.rallanix";
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_NAME = "RallaNix";
  public static final String PENDO_APP_KEY = "YOUR_PENDO_APP_KEY";
  public static final Boolean PENDO_ENABLED = true;
  public static final int VERSION_CODE = 1918174;
  public static final String VERSION_NAME = "1.49.1.5841";
}

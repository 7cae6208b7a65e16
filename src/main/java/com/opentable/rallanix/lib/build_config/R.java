package com.opentable.rallanix.lib.build_config;

public final class R {
  private R() {
  }
}

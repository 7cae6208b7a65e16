package com.opentable.rallanix.lib.xp_config;

public final class R {
  private R() {
  }
}

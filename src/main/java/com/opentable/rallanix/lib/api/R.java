package com.opentable.rallanix.lib.api;

public final class R {
  private R() {
  }
}

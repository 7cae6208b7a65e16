package com.opentable.rallanix.lib.engagement;

public final class R {
  private R() {
  }
}

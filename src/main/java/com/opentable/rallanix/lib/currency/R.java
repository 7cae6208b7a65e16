package com.opentable.rallanix.lib.currency;

public final class R {
  private R() {
  }
}

package com.opentable.rallanix.lib.storage;

public final class R {
  private R() {
  }
}

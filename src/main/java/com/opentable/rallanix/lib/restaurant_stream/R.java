package com.opentable.rallanix.lib.restaurant_stream;

public final class R {
  private R() {
  }
}

package com.opentable.rallanix.lib.reservation_stream;

public final class R {
  private R() {
  }
}

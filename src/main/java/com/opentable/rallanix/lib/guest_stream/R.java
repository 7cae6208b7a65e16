package com.opentable.rallanix.lib.guest_stream;

public final class R {
  private R() {
  }
}

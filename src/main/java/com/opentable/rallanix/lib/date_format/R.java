package com.opentable.rallanix.lib.date_format;

public final class R {
  private R() {
  }
}

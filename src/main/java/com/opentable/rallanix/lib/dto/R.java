package com.opentable.rallanix.lib.dto;

public final class R {
  private R() {
  }
}

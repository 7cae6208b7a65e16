/*
 * Supplies SlotLockMapper instances to Dagger through one shared factory object; get and
 * newInstance both build a fresh mapper each time.
 */
package com.opentable.rallanix.data.slotlock;

import dagger.internal.Factory;

public final class SlotLockMapper_Factory implements Factory<SlotLockMapper> {
  @Override
  public SlotLockMapper get() {
    return newInstance();
  }

  public static SlotLockMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SlotLockMapper newInstance() {
    return new SlotLockMapper();
  }

  /**
   * The holder class delays creating the shared factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final SlotLockMapper_Factory INSTANCE = new SlotLockMapper_Factory();
  }
}

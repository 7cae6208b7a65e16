/*
 * Dagger factory for the generic MemoryDataCache, which needs no dependencies, so each get() just
 * calls its no-argument constructor.
 */
package com.opentable.rallanix.utils;

import dagger.internal.Factory;

public final class MemoryDataCache_Factory<K, V> implements Factory<MemoryDataCache<K, V>> {
  @Override
  public MemoryDataCache<K, V> get() {
    return newInstance();
  }

  @SuppressWarnings("unchecked") // Erasure makes the shared instance compatible with any <K,V>
  public static <K, V> MemoryDataCache_Factory<K, V> create() {
    // A single raw factory, created lazily when InstanceHolder is first touched, is cast to
    // whatever K and V the caller asks for, because erasure leaves no runtime type data to
    // conflict.
    return (MemoryDataCache_Factory<K, V>) InstanceHolder.INSTANCE;
  }

  public static <K, V> MemoryDataCache<K, V> newInstance() {
    return new MemoryDataCache<K, V>();
  }

  private static final class InstanceHolder {
    @SuppressWarnings("rawtypes")
    private static final MemoryDataCache_Factory INSTANCE = new MemoryDataCache_Factory();
  }
}

/*
 * Hands Dagger UserMapper objects: create() returns one shared factory, built lazily on first use
 * of its holder class, and each get() constructs a fresh UserMapper.
 */
package com.opentable.rallanix.data.auth;

import dagger.internal.Factory;

public final class UserMapper_Factory implements Factory<UserMapper> {
  @Override
  public UserMapper get() {
    return newInstance();
  }

  public static UserMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserMapper newInstance() {
    return new UserMapper();
  }

  private static final class InstanceHolder {
    private static final UserMapper_Factory INSTANCE = new UserMapper_Factory();
  }
}

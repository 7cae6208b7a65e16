/*
 * Provides AutoTagMapper from FirstPartyLibsModule.autoTagMapper, which takes no arguments, so the
 * factory keeps just the module.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.features.tags.model.AutoTagMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstPartyLibsModule_AutoTagMapperFactory implements Factory<AutoTagMapper> {
  private final FirstPartyLibsModule module;

  public FirstPartyLibsModule_AutoTagMapperFactory(FirstPartyLibsModule module) {
    this.module = module;
  }

  @Override
  public AutoTagMapper get() {
    return autoTagMapper(module);
  }

  public static FirstPartyLibsModule_AutoTagMapperFactory create(FirstPartyLibsModule module) {
    return new FirstPartyLibsModule_AutoTagMapperFactory(module);
  }

  public static AutoTagMapper autoTagMapper(FirstPartyLibsModule instance) {
    // Throws NullPointerException on a null result, and since nothing is cached each get() returns
    // whatever a new module call yields.
    return Preconditions.checkNotNullFromProvides(instance.autoTagMapper());
  }
}

/*
 * Provides JwtParser from the no-argument FirstPartyLibsModule.jwtParser, storing only the module.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lib.jwt.JwtParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstPartyLibsModule_JwtParserFactory implements Factory<JwtParser> {
  private final FirstPartyLibsModule module;

  public FirstPartyLibsModule_JwtParserFactory(FirstPartyLibsModule module) {
    this.module = module;
  }

  @Override
  public JwtParser get() {
    return jwtParser(module);
  }

  public static FirstPartyLibsModule_JwtParserFactory create(FirstPartyLibsModule module) {
    return new FirstPartyLibsModule_JwtParserFactory(module);
  }

  public static JwtParser jwtParser(FirstPartyLibsModule instance) {
    // A null from the module throws NullPointerException; each get() calls the module method again
    // rather than reusing an earlier parser.
    return Preconditions.checkNotNullFromProvides(instance.jwtParser());
  }
}

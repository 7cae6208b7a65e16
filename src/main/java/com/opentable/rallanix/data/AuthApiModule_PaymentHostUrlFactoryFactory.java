/*
 * Supplies the payment DynamicHostConfig: each get() calls paymentHostUrlFactory() on the stored
 * module, which builds a new config holding the production and pre-production payment hosts. A
 * null result raises a NullPointerException from checkNotNullFromProvides.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthApiModule_PaymentHostUrlFactoryFactory implements Factory<EnvironmentHostUrlFactory.DynamicHostConfig> {
  private final AuthApiModule module;

  public AuthApiModule_PaymentHostUrlFactoryFactory(AuthApiModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentHostUrlFactory.DynamicHostConfig get() {
    // No providers are needed because the module method takes no arguments.
    return paymentHostUrlFactory(module);
  }

  public static AuthApiModule_PaymentHostUrlFactoryFactory create(AuthApiModule module) {
    return new AuthApiModule_PaymentHostUrlFactoryFactory(module);
  }

  public static EnvironmentHostUrlFactory.DynamicHostConfig paymentHostUrlFactory(AuthApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.paymentHostUrlFactory());
  }
}

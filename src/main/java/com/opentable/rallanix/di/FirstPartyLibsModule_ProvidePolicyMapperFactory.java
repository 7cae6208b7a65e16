/*
 * Creates the PolicyMapper through the module's no-argument providePolicyMapper method and checks
 * the result for null. Nothing but the module is needed.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.cancellation_policies.PolicyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstPartyLibsModule_ProvidePolicyMapperFactory implements Factory<PolicyMapper> {
  private final FirstPartyLibsModule module;

  public FirstPartyLibsModule_ProvidePolicyMapperFactory(FirstPartyLibsModule module) {
    this.module = module;
  }

  @Override
  public PolicyMapper get() {
    // Calls the module on every get(). This factory keeps no single shared mapper.
    return providePolicyMapper(module);
  }

  public static FirstPartyLibsModule_ProvidePolicyMapperFactory create(FirstPartyLibsModule module) {
    return new FirstPartyLibsModule_ProvidePolicyMapperFactory(module);
  }

  public static PolicyMapper providePolicyMapper(FirstPartyLibsModule instance) {
    // Null causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePolicyMapper());
  }
}

/*
 * Builds the CancellationPolicyRepository from two inputs, a CancellationPoliciesApi and a
 * PolicyMapper, each taken from its own provider and passed to the module's
 * provideCancellationPolicyRepository. The module, the API provider and the mapper provider are
 * stored once in the constructor. Each get() asks both providers again before the module call.
 * create and the static helper take their arguments in the same order, API before mapper.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.cancellation_policies.CancellationPolicyRepository;
import com.opentable.rallanix.data.cancellation_policies.PolicyMapper;
import com.opentable.rallanix.lib.api.CancellationPoliciesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_ProvideCancellationPolicyRepositoryFactory implements Factory<CancellationPolicyRepository> {
  private final FirstPartyLibsModule module;

  /**
   * Supplies the API client that the repository is built on.
   */
  private final Provider<CancellationPoliciesApi> cancellationPoliciesApiProvider;

  /**
   * Supplies the mapper handed to the repository together with the API.
   */
  private final Provider<PolicyMapper> policyMapperProvider;

  public FirstPartyLibsModule_ProvideCancellationPolicyRepositoryFactory(
      FirstPartyLibsModule module,
      Provider<CancellationPoliciesApi> cancellationPoliciesApiProvider,
      Provider<PolicyMapper> policyMapperProvider) {
    this.module = module;
    this.cancellationPoliciesApiProvider = cancellationPoliciesApiProvider;
    this.policyMapperProvider = policyMapperProvider;
  }

  @Override
  public CancellationPolicyRepository get() {
    // Java evaluates arguments left to right, so the API is obtained before the mapper. If
    // obtaining the API throws, the mapper provider is never called.
    return provideCancellationPolicyRepository(module, cancellationPoliciesApiProvider.get(), policyMapperProvider.get());
  }

  public static FirstPartyLibsModule_ProvideCancellationPolicyRepositoryFactory create(
      FirstPartyLibsModule module, Provider<CancellationPoliciesApi> cancellationPoliciesApiProvider,
      Provider<PolicyMapper> policyMapperProvider) {
    return new FirstPartyLibsModule_ProvideCancellationPolicyRepositoryFactory(module, cancellationPoliciesApiProvider, policyMapperProvider);
  }

  public static CancellationPolicyRepository provideCancellationPolicyRepository(
      FirstPartyLibsModule instance, CancellationPoliciesApi api, PolicyMapper policyMapper) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCancellationPolicyRepository(api, policyMapper));
  }
}

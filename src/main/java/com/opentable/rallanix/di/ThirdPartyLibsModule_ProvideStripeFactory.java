/*
 * Supplies the Stripe client binding: get() resolves an OTEnvironmentProvider and passes it to
 * ThirdPartyLibsModule.provideStripe, whose return value is the result.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider;
import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyLibsModule_ProvideStripeFactory implements Factory<Stripe> {
  private final ThirdPartyLibsModule module;

  /**
   * Provider of the environment object that provideStripe receives; it is read only when get()
   * runs, not when the factory is built.
   */
  private final Provider<OTEnvironmentProvider> otEnvironmentProvider;

  public ThirdPartyLibsModule_ProvideStripeFactory(ThirdPartyLibsModule module,
      Provider<OTEnvironmentProvider> otEnvironmentProvider) {
    this.module = module;
    this.otEnvironmentProvider = otEnvironmentProvider;
  }

  @Override
  public Stripe get() {
    return provideStripe(module, otEnvironmentProvider.get());
  }

  public static ThirdPartyLibsModule_ProvideStripeFactory create(ThirdPartyLibsModule module,
      Provider<OTEnvironmentProvider> otEnvironmentProvider) {
    return new ThirdPartyLibsModule_ProvideStripeFactory(module, otEnvironmentProvider);
  }

  public static Stripe provideStripe(ThirdPartyLibsModule instance,
      OTEnvironmentProvider otEnvironmentProvider) {
    // Throws instead of returning null when the module method yields no client.
    return Preconditions.checkNotNullFromProvides(instance.provideStripe(otEnvironmentProvider));
  }
}

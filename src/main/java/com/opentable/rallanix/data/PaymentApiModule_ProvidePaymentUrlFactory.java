/*
 * Supplies the payment base HttpUrl by reading the current OTEnvironment from its provider and
 * passing it to PaymentApiModule.providePaymentUrl. For example, an environment of PRE_PRODUCTION
 * yields the staging constant and LOCAL yields the local settings URL. The static helper rejects a
 * null URL.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.lib.storage.env.OTEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class PaymentApiModule_ProvidePaymentUrlFactory
    implements Factory<HttpUrl> {
  private final PaymentApiModule module;

  private final Provider<OTEnvironment> envProvider;

  public PaymentApiModule_ProvidePaymentUrlFactory(
      PaymentApiModule module,
      Provider<OTEnvironment> envProvider) {
    this.module = module;
    this.envProvider = envProvider;
  }

  @Override
  public HttpUrl get() {
    // The environment is read on each call, so the URL can change if the environment provider
    // reports a different value later.
    return providePaymentUrl(module, envProvider.get());
  }

  public static PaymentApiModule_ProvidePaymentUrlFactory create(
      PaymentApiModule module,
      Provider<OTEnvironment> envProvider) {
    return new PaymentApiModule_ProvidePaymentUrlFactory(module, envProvider);
  }

  public static HttpUrl providePaymentUrl(PaymentApiModule instance, OTEnvironment env) {
    // Catches a null URL, such as one from HttpUrl.parse on an unparseable string, by throwing
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentUrl(env));
  }
}

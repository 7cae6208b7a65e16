/*
 * Supplies the TagUpdateAnalytics binding by feeding a TagUpdateAnalyticsImpl from its provider
 * into FirstPartyLibsModule.tagAnalytics. The module and provider are fixed at construction and
 * read only inside get().
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.analytics.TagUpdateAnalytics;
import com.opentable.rallanix.analytics.TagUpdateAnalyticsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_TagAnalyticsFactory implements Factory<TagUpdateAnalytics> {
  private final FirstPartyLibsModule module;

  private final Provider<TagUpdateAnalyticsImpl> tagUpdateAnalyticsProvider;

  public FirstPartyLibsModule_TagAnalyticsFactory(FirstPartyLibsModule module,
      Provider<TagUpdateAnalyticsImpl> tagUpdateAnalyticsProvider) {
    this.module = module;
    this.tagUpdateAnalyticsProvider = tagUpdateAnalyticsProvider;
  }

  @Override
  public TagUpdateAnalytics get() {
    // The implementation is resolved at call time, not at construction, so building this factory
    // does not yet create any analytics object.
    return tagAnalytics(module, tagUpdateAnalyticsProvider.get());
  }

  public static FirstPartyLibsModule_TagAnalyticsFactory create(FirstPartyLibsModule module,
      Provider<TagUpdateAnalyticsImpl> tagUpdateAnalyticsProvider) {
    return new FirstPartyLibsModule_TagAnalyticsFactory(module, tagUpdateAnalyticsProvider);
  }

  public static TagUpdateAnalytics tagAnalytics(FirstPartyLibsModule instance,
      TagUpdateAnalyticsImpl tagUpdateAnalyticsImpl) {
    // Throws when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.tagAnalytics(tagUpdateAnalyticsImpl));
  }
}

/*
 * Builds a TagRepository from a network store and a local fallback store, each fetched from its
 * provider.
 */
package com.opentable.rallanix.features.tags.legacy;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TagRepository_Factory implements Factory<TagRepository> {
  private final Provider<TagNetworkStore> tagNetworkStoreProvider;

  private final Provider<TagLocalFallbackStore> tagLocalFallbackStoreProvider;

  public TagRepository_Factory(Provider<TagNetworkStore> tagNetworkStoreProvider,
      Provider<TagLocalFallbackStore> tagLocalFallbackStoreProvider) {
    this.tagNetworkStoreProvider = tagNetworkStoreProvider;
    this.tagLocalFallbackStoreProvider = tagLocalFallbackStoreProvider;
  }

  @Override
  public TagRepository get() {
    // The network store is fetched before the fallback store. A new repository is created on every
    // call, and sharing happens only if the providers themselves cache.
    return newInstance(tagNetworkStoreProvider.get(), tagLocalFallbackStoreProvider.get());
  }

  public static TagRepository_Factory create(
      Provider<TagNetworkStore> tagNetworkStoreProvider,
      Provider<TagLocalFallbackStore> tagLocalFallbackStoreProvider) {
    return new TagRepository_Factory(tagNetworkStoreProvider, tagLocalFallbackStoreProvider);
  }

  // This is the direct construction path for callers that already hold both stores. It bypasses
  // the providers entirely and adds no null checks.
  public static TagRepository newInstance(TagNetworkStore tagNetworkStore,
      TagLocalFallbackStore tagLocalFallbackStore) {
    return new TagRepository(tagNetworkStore, tagLocalFallbackStore);
  }
}

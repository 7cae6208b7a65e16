/*
 * Supplies the TagNetworkStore binding by resolving a TagApi and a TagMapper from their providers
 * and passing both to FirstPartyLibsModule.tagNetworkStore. Both providers are held from
 * construction and are only read in get().
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.features.tags.legacy.TagMapper;
import com.opentable.rallanix.features.tags.legacy.TagNetworkStore;
import com.opentable.rallanix.lib.api.TagApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_TagNetworkStoreFactory implements Factory<TagNetworkStore> {
  private final FirstPartyLibsModule module;

  private final Provider<TagApi> tagApiProvider;

  private final Provider<TagMapper> tagMapperProvider;

  public FirstPartyLibsModule_TagNetworkStoreFactory(FirstPartyLibsModule module,
      Provider<TagApi> tagApiProvider, Provider<TagMapper> tagMapperProvider) {
    this.module = module;
    this.tagApiProvider = tagApiProvider;
    this.tagMapperProvider = tagMapperProvider;
  }

  @Override
  public TagNetworkStore get() {
    // The API is resolved before the mapper, in argument order; neither is cached, so each call
    // resolves both again.
    return tagNetworkStore(module, tagApiProvider.get(), tagMapperProvider.get());
  }

  public static FirstPartyLibsModule_TagNetworkStoreFactory create(FirstPartyLibsModule module,
      Provider<TagApi> tagApiProvider, Provider<TagMapper> tagMapperProvider) {
    return new FirstPartyLibsModule_TagNetworkStoreFactory(module, tagApiProvider, tagMapperProvider);
  }

  public static TagNetworkStore tagNetworkStore(FirstPartyLibsModule instance, TagApi tagApi,
      TagMapper tagMapper) {
    // Throws if the module method returns null rather than passing a null store on.
    return Preconditions.checkNotNullFromProvides(instance.tagNetworkStore(tagApi, tagMapper));
  }
}

/*
 * Assembles a TagLocalFallbackStore from three values, the Application, a TagMapper and a Gson
 * instance, each taken from its own provider and passed to the module's
 * provideTagLocalFallbackStore. The constructor, create and the static helper all take these
 * inputs in that same order. Because the three types differ, passing them in the wrong order fails
 * to compile.
 */
package com.opentable.rallanix.di;

import android.app.Application;

import com.google.gson.Gson;
import com.opentable.rallanix.features.tags.legacy.TagLocalFallbackStore;
import com.opentable.rallanix.features.tags.legacy.TagMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_ProvideTagLocalFallbackStoreFactory implements Factory<TagLocalFallbackStore> {
  private final FirstPartyLibsModule module;

  /**
   * Supplies the Android Application handed to the store.
   */
  private final Provider<Application> appProvider;

  private final Provider<TagMapper> tagMapperProvider;

  /**
   * Supplies the Gson instance handed to the store.
   */
  private final Provider<Gson> gsonProvider;

  public FirstPartyLibsModule_ProvideTagLocalFallbackStoreFactory(FirstPartyLibsModule module,
      Provider<Application> appProvider, Provider<TagMapper> tagMapperProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.tagMapperProvider = tagMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TagLocalFallbackStore get() {
    // The providers are called left to right, so the application comes first, then the mapper,
    // then Gson. An exception in an earlier one skips the later ones.
    return provideTagLocalFallbackStore(module, appProvider.get(), tagMapperProvider.get(), gsonProvider.get());
  }

  public static FirstPartyLibsModule_ProvideTagLocalFallbackStoreFactory create(
      FirstPartyLibsModule module, Provider<Application> appProvider,
      Provider<TagMapper> tagMapperProvider, Provider<Gson> gsonProvider) {
    return new FirstPartyLibsModule_ProvideTagLocalFallbackStoreFactory(module, appProvider, tagMapperProvider, gsonProvider);
  }

  public static TagLocalFallbackStore provideTagLocalFallbackStore(FirstPartyLibsModule instance,
      Application app, TagMapper mapper, Gson gson) {
    // A null store raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTagLocalFallbackStore(app, mapper, gson));
  }
}

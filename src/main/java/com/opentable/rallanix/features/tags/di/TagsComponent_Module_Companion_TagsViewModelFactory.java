/*
 * Produces a tags view model by reading the fragment and a TagsViewModelFactory from their
 * providers and handing both to the module's companion tagsViewModel method.
 */
package com.opentable.rallanix.features.tags.di;

import com.opentable.rallanix.features.tags.model.TagsViewModel;
import com.opentable.rallanix.features.tags.view.TagsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TagsComponent_Module_Companion_TagsViewModelFactory implements Factory<TagsViewModel> {
  private final Provider<TagsFragment> fragmentProvider;

  private final Provider<TagsViewModelFactory> factoryProvider;

  public TagsComponent_Module_Companion_TagsViewModelFactory(Provider<TagsFragment> fragmentProvider,
      Provider<TagsViewModelFactory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TagsViewModel get() {
    // Both providers are read on every get. An unmemoized factory provider therefore yields a new
    // TagsViewModelFactory for each view model built.
    return tagsViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static TagsComponent_Module_Companion_TagsViewModelFactory create(
      Provider<TagsFragment> fragmentProvider, Provider<TagsViewModelFactory> factoryProvider) {
    return new TagsComponent_Module_Companion_TagsViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static TagsViewModel tagsViewModel(TagsFragment fragment, TagsViewModelFactory factory) {
    // If the module method returns null, this throws NullPointerException, so a null view model
    // never reaches the fragment.
    return Preconditions.checkNotNullFromProvides(TagsComponent.Module.Companion.tagsViewModel(fragment, factory));
  }
}

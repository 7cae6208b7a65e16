/*
 * Injects the tags view model into a TagsFragment by assigning its viewModel field.
 */
package com.opentable.rallanix.features.tags.view;

import com.opentable.rallanix.features.tags.model.TagsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TagsFragment_MembersInjector implements MembersInjector<TagsFragment> {
  private final Provider<TagsViewModel> viewModelProvider;

  public TagsFragment_MembersInjector(Provider<TagsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TagsFragment> create(Provider<TagsViewModel> viewModelProvider) {
    return new TagsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TagsFragment instance) {
    // The provider is asked on each call, so repeated injection reuses one view model only if that
    // provider memoizes.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TagsFragment instance, TagsViewModel viewModel) {
    // The field is written directly, so viewModel must be non-private. No null check is made
    // before assignment.
    instance.viewModel = viewModel;
  }
}

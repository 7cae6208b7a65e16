/*
 * Builds a TagsViewModelFactory from Rx schedulers and a tags use case, fetching each from its
 * provider on every get.
 */
package com.opentable.rallanix.features.tags.di;

import com.opentable.rallanix.features.tags.model.TagsUseCase;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TagsViewModelFactory_Factory implements Factory<TagsViewModelFactory> {
  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<TagsUseCase> useCaseProvider;

  public TagsViewModelFactory_Factory(Provider<RxSchedulers> rxSchedulersProvider,
      Provider<TagsUseCase> useCaseProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TagsViewModelFactory get() {
    // Schedulers are fetched before the use case, in constructor order, and each call builds a new
    // factory with no caching here.
    return newInstance(rxSchedulersProvider.get(), useCaseProvider.get());
  }

  public static TagsViewModelFactory_Factory create(
      Provider<RxSchedulers> rxSchedulersProvider, Provider<TagsUseCase> useCaseProvider) {
    return new TagsViewModelFactory_Factory(rxSchedulersProvider, useCaseProvider);
  }

  // This is the direct construction path for callers that already hold both values. It does no
  // null check, so whatever is passed goes straight to the constructor.
  public static TagsViewModelFactory newInstance(RxSchedulers rxSchedulers, TagsUseCase useCase) {
    return new TagsViewModelFactory(rxSchedulers, useCase);
  }
}

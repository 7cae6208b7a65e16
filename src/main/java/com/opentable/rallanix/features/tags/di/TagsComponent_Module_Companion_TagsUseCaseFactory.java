/*
 * Supplies the tags use case by taking a reservation manager from its provider and passing it to
 * the module's companion tagsUseCase method.
 */
package com.opentable.rallanix.features.tags.di;

import com.opentable.rallanix.features.tags.model.TagsUseCase;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TagsComponent_Module_Companion_TagsUseCaseFactory implements Factory<TagsUseCase> {
  private final Provider<ReservationManager> reservationManagerProvider;

  public TagsComponent_Module_Companion_TagsUseCaseFactory(
      Provider<ReservationManager> reservationManagerProvider) {
    this.reservationManagerProvider = reservationManagerProvider;
  }

  @Override
  public TagsUseCase get() {
    // Nothing is cached here, so each get builds a new use case. The component gets a single
    // instance by wrapping this factory in DoubleCheck.
    return tagsUseCase(reservationManagerProvider.get());
  }

  public static TagsComponent_Module_Companion_TagsUseCaseFactory create(
      Provider<ReservationManager> reservationManagerProvider) {
    return new TagsComponent_Module_Companion_TagsUseCaseFactory(reservationManagerProvider);
  }

  public static TagsUseCase tagsUseCase(ReservationManager reservationManager) {
    // If the module method returns null, this throws NullPointerException, so callers never
    // receive a null use case.
    return Preconditions.checkNotNullFromProvides(TagsComponent.Module.Companion.tagsUseCase(reservationManager));
  }
}

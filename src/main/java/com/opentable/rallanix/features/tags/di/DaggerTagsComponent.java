/*
 * Builds the object graph for the tags screen and fills in a TagsFragment's view model. A caller
 * gets a factory, passes the core component, the parent component and the fragment to create, then
 * calls inject. The providers form a chain. Schedulers and the reservation manager come from the
 * core component, and the reservation manager feeds the use case. The schedulers and the use case
 * feed the view-model factory, and that factory plus the fragment produce the view model.
 */
package com.opentable.rallanix.features.tags.di;

import com.opentable.rallanix.features.tags.model.TagsUseCase;
import com.opentable.rallanix.features.tags.model.TagsViewModel;
import com.opentable.rallanix.features.tags.view.TagsFragment;
import com.opentable.rallanix.features.tags.view.TagsFragment_MembersInjector;
import com.opentable.rallanix.lib.core.CoreComponent;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTagsComponent {
  private DaggerTagsComponent() {
  }

  /**
   * Each call returns a new, stateless factory, and all state lives in the component it creates.
   */
  public static TagsComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements TagsComponent.ComponentFactory {
    @Override
    public TagsComponent create(CoreComponent coreComponent, TagsParentComponent parentComponent,
        TagsFragment fragment) {
      // All three arguments must be non-null, so a null one throws here before any provider is
      // wired.
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(parentComponent);
      Preconditions.checkNotNull(fragment);
      return new TagsComponentImpl(coreComponent, parentComponent, fragment);
    }
  }

  private static final class TagsComponentImpl implements TagsComponent {
    private final TagsComponentImpl tagsComponentImpl = this;

    private Provider<TagsFragment> fragmentProvider;

    private Provider<RxSchedulers> schedulersProvider;

    private Provider<ReservationManager> reservationManagerProvider;

    private Provider<TagsUseCase> tagsUseCaseProvider;

    private Provider<TagsViewModelFactory> tagsViewModelFactoryProvider;

    private Provider<TagsViewModel> tagsViewModelProvider;

    private TagsComponentImpl(CoreComponent coreComponentParam,
        TagsParentComponent parentComponentParam, TagsFragment fragmentParam) {
      initialize(coreComponentParam, parentComponentParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreComponent coreComponentParam,
        final TagsParentComponent parentComponentParam, final TagsFragment fragmentParam) {
      // Order matters because each create call captures provider fields already assigned. A
      // provider set after one that depends on it would be captured as null.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.schedulersProvider = new SchedulersProvider(coreComponentParam);
      this.reservationManagerProvider = new ReservationManagerProvider(coreComponentParam);
      // DoubleCheck builds the use case on the first get and returns that same instance for the
      // rest of this component's life.
      this.tagsUseCaseProvider = DoubleCheck.provider(TagsComponent_Module_Companion_TagsUseCaseFactory.create(reservationManagerProvider));
      // This provider is not memoized, so each get builds a new factory, but the view-model
      // provider below is its only reader and is memoized.
      this.tagsViewModelFactoryProvider = TagsViewModelFactory_Factory.create(schedulersProvider, tagsUseCaseProvider);
      // The view model is built from the fragment passed to create, not the one later passed to
      // inject, and every inject call gets the same instance.
      this.tagsViewModelProvider = DoubleCheck.provider(TagsComponent_Module_Companion_TagsViewModelFactory.create(fragmentProvider, tagsViewModelFactoryProvider));
    }

    @Override
    public void inject(TagsFragment tagsFragment) {
      injectTagsFragment(tagsFragment);
    }

    private TagsFragment injectTagsFragment(TagsFragment instance) {
      TagsFragment_MembersInjector.injectViewModel(instance, tagsViewModelProvider.get());
      return instance;
    }

    private static final class SchedulersProvider implements Provider<RxSchedulers> {
      private final CoreComponent coreComponent;

      SchedulersProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RxSchedulers get() {
        // The core component is queried on every get, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(coreComponent.schedulers());
      }
    }

    private static final class ReservationManagerProvider implements Provider<ReservationManager> {
      private final CoreComponent coreComponent;

      ReservationManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ReservationManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.reservationManager());
      }
    }
  }
}

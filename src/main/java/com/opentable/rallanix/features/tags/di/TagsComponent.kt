/*
 * Builds the Dagger graph for the tags screen. The factory takes the core and parent components
 * and binds the fragment instance. The module then creates one TagsUseCase backed by
 * ReservationManager and one TagsViewModel per TagsScope component, which are injected into
 * TagsFragment.
 */
package com.opentable.rallanix.features.tags.di

import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.tags.model.TagsUseCase
import com.opentable.rallanix.features.tags.model.TagsUseCaseImpl
import com.opentable.rallanix.features.tags.model.TagsViewModel
import com.opentable.rallanix.features.tags.view.TagsFragment
import com.opentable.rallanix.lib.core.CoreComponent
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import dagger.BindsInstance
import dagger.Component
import dagger.Provides

@TagsScope
@Component(
    modules = [TagsComponent.Module::class],
    dependencies = [CoreComponent::class, TagsParentComponent::class]
)
interface TagsComponent {

    fun inject(fragment: TagsFragment)

    @Component.Factory
    interface ComponentFactory {
        // @BindsInstance adds the fragment to the graph, which is what lets tagsViewModel take
        // TagsFragment as a parameter.
        fun create(
            coreComponent: CoreComponent,
            parentComponent: TagsParentComponent,
            @BindsInstance fragment: TagsFragment
        ): TagsComponent
    }

    @dagger.Module
    interface Module {
        companion object {

            @TagsScope
            @Provides
            fun tagsUseCase(reservationManager: ReservationManager): TagsUseCase = TagsUseCaseImpl(reservationManager)

            /**
             * ViewModelProvider keyed on the fragment returns the TagsViewModel already held in
             * that fragment's store, so the factory only runs when none exists yet.
             */
            @TagsScope
            @Provides
            fun tagsViewModel(fragment: TagsFragment, factory: TagsViewModelFactory): TagsViewModel =
                ViewModelProvider(fragment, factory).get(TagsViewModel::class.java)
        }
    }
}

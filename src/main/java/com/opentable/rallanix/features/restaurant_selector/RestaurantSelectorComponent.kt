/*
 * Dagger component for RestaurantSelectorActivityV3 that takes CoreComponent's bindings and binds
 * the activity instance through the factory; a caller builds it with create and then calls inject
 * on the activity. Its one scoped provider yields a RestaurantSelectorViewModel through
 * ViewModelProvider keyed on the activity.
 */
package com.opentable.rallanix.features.restaurant_selector

import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.lib.core.CoreComponent
import dagger.BindsInstance
import dagger.Component
import dagger.Provides

@RestaurantSelectorScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [RestaurantSelectorComponent.Module::class]
)
interface RestaurantSelectorComponent {
    @Component.Factory
    interface ComponentFactory {
        fun create(
            coreComponent: CoreComponent,
            @BindsInstance activity: RestaurantSelectorActivityV3,
        ): RestaurantSelectorComponent
    }

    @dagger.Module
    interface Module {
        companion object {
            @RestaurantSelectorScope
            @Provides
            fun viewModel(
                activity: RestaurantSelectorActivityV3,
                factory: RestaurantSelectorViewModelFactory,
            ): RestaurantSelectorViewModel {
                // The activity's ViewModelStore keeps the instance across configuration changes,
                // so RestaurantSelectorViewModelFactory runs only when none is stored.
                return ViewModelProvider(activity, factory).get(RestaurantSelectorViewModel::class.java)
            }
        }
    }

    fun inject(activity: RestaurantSelectorActivityV3)
}

/*
 * Builds the dependency graph for WaiveDepositFragment from CoreComponent and
 * GuestParentComponent, with the fragment itself bound through the factory. The module gets
 * WaiveDepositViewModel from ViewModelProvider using GuestViewModelFactory, so the fragment's
 * ViewModel store keeps one instance across recreation.
 */
package com.opentable.rallanix.features.make_reservation.guest.di

import androidx.lifecycle.ViewModelProvider

import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositFragment
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositViewModel
import com.opentable.rallanix.lib.core.CoreComponent

import dagger.BindsInstance
import dagger.Component
import dagger.Provides

@GuestScope
@Component(
    dependencies = [CoreComponent::class, GuestParentComponent::class],
    modules = [GuestComponent.Module::class]
)
interface GuestComponent {

    @Component.Factory
    interface ComponentFactory {
        fun create(
            coreComponent: CoreComponent,
            parentComponent: GuestParentComponent,

            @BindsInstance
            fragment: WaiveDepositFragment
        ): GuestComponent
    }

    @dagger.Module
    interface Module {

        companion object {

            /**
             * GuestScope caches this result per component, so each injection into the same
             * component gets the same instance.
             */
            @GuestScope
            @Provides
            fun waiveDepositViewModel(fragment: WaiveDepositFragment, factory: GuestViewModelFactory) =
                ViewModelProvider(fragment, factory).get(WaiveDepositViewModel::class.java)
        }
    }

    fun inject(fragment: WaiveDepositFragment)
}

/*
 * Dagger component that builds the deposit status graph for one DepositStatusFragment, taking
 * shared bindings from CoreComponent and binding the fragment itself through the factory. A caller
 * builds it with create and then calls inject to fill the fragment's fields. The scoped ViewModel
 * and CurrencyFormatter are each built once per component instance.
 */
package com.opentable.rallanix.features.reservation_details.deposit_status.di

import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.reservation_details.deposit_status.DepositStatusFragment
import com.opentable.rallanix.features.reservation_details.deposit_status.DepositStatusViewModel
import com.opentable.rallanix.lib.core.CoreComponent
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import dagger.BindsInstance
import dagger.Component
import dagger.Provides

/**
 * The Dagger dependency graph for the feature.
 * This dependency graph is generated from the combination of Modules and instance creator (the Factory)
 * defined in this component.
 */

@DepositStatusScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [DepositStatusComponent.Module::class]
)
interface DepositStatusComponent {

    @Component.Factory
    interface ComponentFactory {
        fun create(coreComponent: CoreComponent, @BindsInstance fragment: DepositStatusFragment): DepositStatusComponent
    }

    @dagger.Module
    interface Module {
        companion object {
            @DepositStatusScope
            @Provides
            fun viewModel(
                fragment: DepositStatusFragment,
                factory: DepositStatusViewModelFactory
            ): DepositStatusViewModel {
                // ViewModelProvider keyed on the fragment returns a DepositStatusViewModel already
                // kept in the fragment's store if there is one, so the factory runs only when none
                // exists.
                return ViewModelProvider(fragment, factory).get(DepositStatusViewModel::class.java)
            }

            @DepositStatusScope
            @Provides
            fun currencyFormatter() = CurrencyFormatter()
        }
    }

    fun inject(fragment: DepositStatusFragment)
}

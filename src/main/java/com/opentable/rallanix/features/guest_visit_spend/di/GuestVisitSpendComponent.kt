/*
 * Wires the guest visit spend screen for Dagger. A factory creates the subcomponent with the core
 * component, the activity and the screen params bound as instances, and the subcomponent then
 * injects the activity. Its module builds the view model through a ViewModelProvider tied to that
 * activity. It also provides the list adapter, the check mapper and the two formatters the mapper
 * takes. Every provider carries GuestVisitSpendScope, so one component instance hands out one
 * shared object of each kind.
 */
package com.opentable.rallanix.features.guest_visit_spend.di

import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendActivity
import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendParams
import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendViewModel
import com.opentable.rallanix.features.guest_visit_spend.model.GuestCheckModelMapper
import com.opentable.rallanix.features.guest_visit_spend.model.GuestCheckModelMapperImpl
import com.opentable.rallanix.features.guest_visit_spend.view.GuestCheckListAdapter
import com.opentable.rallanix.lib.core.CoreComponent
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.date_format.DateFormatter
import dagger.BindsInstance
import dagger.Provides
import dagger.Subcomponent

@GuestVisitSpendScope
@Subcomponent(modules = [GuestVisitSpendComponent.Module::class])
interface GuestVisitSpendComponent {

    fun inject(activity: GuestVisitSpendActivity)

    @Subcomponent.Factory
    interface ComponentFactory {
        // All three arguments become bindings in the graph. create must run before inject, and
        // each call starts a new scope with fresh scoped objects.
        fun create(
            @BindsInstance coreComponent: CoreComponent,
            @BindsInstance activity: GuestVisitSpendActivity,
            @BindsInstance params: GuestVisitSpendParams
        ): GuestVisitSpendComponent
    }

    @dagger.Module
    interface Module {
        companion object {
            /**
             * Going through ViewModelProvider lets the activity's ViewModelStore keep an existing
             * view model across configuration changes. The factory is used only when no view model
             * is stored.
             */
            @Provides
            @GuestVisitSpendScope
            fun viewModel(
                activity: GuestVisitSpendActivity,
                factory: GuestVisitSpendViewModelFactory
            ) = ViewModelProvider(activity, factory).get(GuestVisitSpendViewModel::class.java)

            @Provides
            @GuestVisitSpendScope
            fun guestCheckListAdapter() = GuestCheckListAdapter()

            @Provides
            @GuestVisitSpendScope
            fun guestCheckMapper(
                dateFormatter: DateFormatter,
                currencyFormatter: CurrencyFormatter
            ): GuestCheckModelMapper = GuestCheckModelMapperImpl(
                dateFormatter = dateFormatter,
                currencyFormatter = currencyFormatter
            )

            @Provides
            @GuestVisitSpendScope
            fun dateFormatter() = DateFormatter()

            @Provides
            @GuestVisitSpendScope
            fun currencyFormatter(): CurrencyFormatter {
                return CurrencyFormatter()
            }
        }
    }
}

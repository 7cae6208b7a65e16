/*
 * Declares the dependency graph for the deposit details screen: a scoped component that injects
 * into the activity, a factory that builds it from the core component and that activity, and a
 * module of provider functions. The providers chain together. The two formatters feed the list
 * adapter, the repository combines experiment config with the reservation manager, and the view
 * model comes from ViewModelProvider with the factory, so it is kept in the activity's view model
 * store.
 */
package com.opentable.rallanix.features.deposit_details.di

import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.deposit_details.DepositDetailsActivity
import com.opentable.rallanix.features.deposit_details.DepositDetailsViewModel
import com.opentable.rallanix.features.deposit_details.model.DepositDetailsRepository
import com.opentable.rallanix.features.deposit_details.model.DepositDetailsRepositoryImpl
import com.opentable.rallanix.features.deposit_details.model.UiModelMapper
import com.opentable.rallanix.features.deposit_details.model.UiModelMapperImpl
import com.opentable.rallanix.features.deposit_details.view.DepositDetailsListAdapter
import com.opentable.rallanix.lib.core.CoreComponent
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig

@DepositDetailsScope
interface DepositDetailsComponent {
    /**
     * Fills the activity's injected members; call it on a component obtained from the factory.
     */
    fun inject(activity: DepositDetailsActivity)

    interface ComponentFactory {
        // The activity passed here is the one the viewModel provider later uses as the view model
        // store owner.
        fun create(
            coreComponent: CoreComponent,
            activity: DepositDetailsActivity
        ): DepositDetailsComponent
    }

    interface Module {
        companion object {
            @DepositDetailsScope
            fun uiMapper(): UiModelMapper = UiModelMapperImpl()

            @DepositDetailsScope
            fun currencyFormatter(): CurrencyFormatter = CurrencyFormatter()

            @DepositDetailsScope
            fun dateFormatter(): DateFormatter = DateFormatter()

            /**
             * Within one component, the adapter receives the same scoped formatter instances that
             * the two formatter providers return.
             */
            @DepositDetailsScope
            fun depositDetailsListAdapter(
                currencyFormatter: CurrencyFormatter,
                dateFormatter: DateFormatter
            ): DepositDetailsListAdapter = DepositDetailsListAdapter(currencyFormatter, dateFormatter)

            /**
             * ViewModelProvider returns the instance already in the activity's store if there is
             * one, so the factory only runs the first time.
             */
            @DepositDetailsScope
            fun viewModel(
                activity: DepositDetailsActivity,
                factory: DepositDetailsViewModelFactory
            ): DepositDetailsViewModel = ViewModelProvider(activity, factory).get(DepositDetailsViewModel::class.java)

            @DepositDetailsScope
            fun repository(
                experimentConfig: ExperimentConfig,
                reservationManager: ReservationManager
            ) : DepositDetailsRepository = DepositDetailsRepositoryImpl(
                experimentConfig,
                reservationManager
            )
        }
    }
}

/*
 * Declares the Dagger subcomponent that injects DepositRefundsActivity. Its factory binds the core
 * and api components and the activity itself. The module builds the refund object graph under
 * DepositRefundsScope: a currency formatter and ExperimentConfig feed the use case, and the
 * repository wraps reservation, restaurant and refunds API sources. The view model comes from the
 * activity's ViewModelProvider, using DepositRefundsViewModelFactory.
 */
package com.opentable.rallanix.features.deposit_refunds.di

import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.deposit_refunds.DepositRefundsActivity
import com.opentable.rallanix.features.deposit_refunds.DepositRefundsViewModel
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsRepository
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsRepositoryImpl
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsUseCase
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsUseCaseImpl
import com.opentable.rallanix.lib.api.ApiComponent
import com.opentable.rallanix.lib.api.ReservationRefundsApi
import com.opentable.rallanix.lib.core.CoreComponent
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import dagger.BindsInstance
import dagger.Provides
import dagger.Subcomponent

@DepositRefundsScope
@Subcomponent(
        modules = [
            DepositRefundsComponent.Module::class
        ]
)
interface DepositRefundsComponent {

    fun inject(activity: DepositRefundsActivity)

    @Subcomponent.Factory
    interface ComponentFactory {
        // Parameters marked @BindsInstance are injectable as they are, which is how the viewModel
        // method below can take the activity as a plain parameter.
        fun create(
                @BindsInstance coreComponent: CoreComponent,
                @BindsInstance apiComponent: ApiComponent,
                @BindsInstance activity: DepositRefundsActivity
        ): DepositRefundsComponent
    }

    @dagger.Module
    interface Module {

        companion object {
            /**
             * Scoped, so every binding in one component instance shares a single formatter.
             */
            @DepositRefundsScope
            @Provides
            fun currencyFormatter(): CurrencyFormatter {
                return CurrencyFormatter()
            }

            @DepositRefundsScope
            @Provides
            fun useCase(
                    currencyFormatter: CurrencyFormatter,
                    experimentConfig: ExperimentConfig,
                    depositRefundsRepository: DepositRefundsRepository
            ): DepositRefundsUseCase {
                return DepositRefundsUseCaseImpl(currencyFormatter, experimentConfig, depositRefundsRepository)
            }

            @DepositRefundsScope
            @Provides
            fun viewModel(
                    activity: DepositRefundsActivity,
                    factory: DepositRefundsViewModelFactory
            ): DepositRefundsViewModel {
                // ViewModelProvider returns the instance already held in the activity's
                // ViewModelStore when one exists and uses the factory only on first request, so a
                // reused view model keeps the use case from the component that first created it.
                return ViewModelProvider(activity, factory)[DepositRefundsViewModel::class.java]
            }

            @DepositRefundsScope
            @Provides
            fun repository(
                    experimentConfig: ExperimentConfig,
                    reservationManager: ReservationManager,
                    restaurantManager: RestaurantManager,
                    reservationRefundsApi: ReservationRefundsApi
            ): DepositRefundsRepository {
                // Returned as the interface, so the use case depends only on
                // DepositRefundsRepository.
                return DepositRefundsRepositoryImpl(experimentConfig, reservationManager,  restaurantManager, reservationRefundsApi)
            }
        }
    }
}

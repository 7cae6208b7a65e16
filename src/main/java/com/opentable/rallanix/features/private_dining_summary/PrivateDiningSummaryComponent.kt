/*
 * Dagger component that builds the private dining summary screen's objects for one fragment and
 * injects them into it. The factory takes the core component, the fragment itself and a nullable
 * reservation id. The module makes the repository from the core's ReservationManager and gets the
 * view model from a ViewModelProvider owned by the fragment.
 */
package com.opentable.rallanix.features.private_dining_summary

import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.lib.core.CoreComponent
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import dagger.BindsInstance
import dagger.Component
import dagger.Provides
import javax.inject.Named

@PrivateDiningSummaryScope
@Component(modules = [PrivateDiningSummaryComponent.Module::class], dependencies = [CoreComponent::class])
interface PrivateDiningSummaryComponent {

    fun inject(fragment: PrivateDiningSummaryFragment)

    @Component.Factory
    interface ComponentFactory {
        // The id is bound under the name the view model factory asks for; it may be null, which
        // ends in the hidden state.
        fun create(
            @BindsInstance coreComponent: CoreComponent,
            @BindsInstance fragment: PrivateDiningSummaryFragment,
            @BindsInstance @Named("reservation_id") reservationId: String?,
        ): PrivateDiningSummaryComponent
    }

    @dagger.Module
    interface Module {
        companion object {
            @Provides
            @PrivateDiningSummaryScope
            fun repository(
                reservationManager: ReservationManager,
            ): PrivateDiningSummaryRepository = PrivateDiningSummaryRepositoryImpl(reservationManager)

            @Provides
            @PrivateDiningSummaryScope
            fun viewModel(
                fragment: PrivateDiningSummaryFragment,
                factory: PrivateDiningSummaryViewModel.Factory,
            ): PrivateDiningSummaryViewModel  {
                // The provider returns the view model already held by the fragment's store if
                // there is one, so the factory, and the id it carries, is only used when none
                // exists yet.
                return ViewModelProvider(fragment, factory).get(PrivateDiningSummaryViewModel::class.java)
            }
        }
    }
}

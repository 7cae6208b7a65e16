/*
 * Declares the dependency graph for the passcode screen: one scope-bound component injects
 * PasscodeActivity and is built from a CoreComponent plus the activity itself. The Module's
 * companion functions chain together, with HmacComparatorImpl feeding VerifyPasscodeUseCaseImpl,
 * and the use case plus schedulers feeding the factory that yields PasscodeViewModel.
 */
package com.opentable.rallanix.features.passcode.di

import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.passcode.PasscodeActivity
import com.opentable.rallanix.features.passcode.PasscodeViewModel
import com.opentable.rallanix.features.passcode.model.HmacComparator
import com.opentable.rallanix.features.passcode.model.HmacComparatorImpl
import com.opentable.rallanix.features.passcode.model.VerifyPasscodeUseCase
import com.opentable.rallanix.features.passcode.model.VerifyPasscodeUseCaseImpl
import com.opentable.rallanix.features.passcode.view.PasscodeListAdapter
import com.opentable.rallanix.lib.core.CoreComponent
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager

@PasscodeScope
interface PasscodeComponent {

    fun inject(activity: PasscodeActivity)

    interface ComponentFactory {
        fun create(
            coreComponent: CoreComponent,
            activity: PasscodeActivity
        ): PasscodeComponent
    }

    interface Module {

        companion object {

            @PasscodeScope
            fun viewModel(
                activity: PasscodeActivity,
                factory: PasscodeViewModelFactory
            ): PasscodeViewModel {
                // ViewModelProvider keyed on the activity returns the PasscodeViewModel already
                // stored for it if there is one, so the instance outlives configuration changes;
                // the factory runs only when none exists.
                return ViewModelProvider(activity, factory).get(PasscodeViewModel::class.java)
            }

            @PasscodeScope
            fun hmacComparator(): HmacComparator {
                return HmacComparatorImpl()
            }

            @PasscodeScope
            fun listAdapter(activity: PasscodeActivity): PasscodeListAdapter {
                // The activity is passed as the adapter's KeyboardItemClickListener, so
                // PasscodeActivity must implement that interface and receives every key press.
                return PasscodeListAdapter(activity)
            }

            @PasscodeScope
            fun repository(
                restaurantManager: RestaurantManager,
                hmacComparator: HmacComparator
            ): VerifyPasscodeUseCase {
                return VerifyPasscodeUseCaseImpl(restaurantManager, hmacComparator)
            }
        }
    }
}

/*
 * Hosts the reservation details screen. On creation it reads the reservation id from the launching
 * intent, passes it to the sync view model, requests a status fetch, records an analytics entry
 * event and sets Compose content that collects error events. The four view models come from the
 * viewModels delegate, so each is created on first access and survives configuration changes. The
 * navigation, routing and experiment fields are filled by Hilt injection.
 */
package com.opentable.rallanix.features.mgp.reservation_details.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.opentable.rallanix.features.mgp.reservation_details.model.ReservationAnalyticsViewModel
import com.opentable.rallanix.features.mgp.reservation_details.model.ReservationSyncViewModel
import com.opentable.rallanix.features.mgp.reservation_details.model.ReservationViewModel
import com.opentable.rallanix.features.mgp.visit_actions.vm.CreditCardViewModel
import dagger.hilt.android.AndroidEntryPoint
import experiments.ExperimentConfig
import javax.inject.Inject
import navigation.Navigator
import routing.Router

/**
 * Shows the details of the reservation whose id is passed in the "EXTRA_RESERVATION_ID" extra.
 */
@AndroidEntryPoint
class ReservationActivity : ComponentActivity() {

    private val reservationViewModel: ReservationViewModel by viewModels()
    private val creditCardViewModel: CreditCardViewModel by viewModels()

    private val reservationSyncViewModel: ReservationSyncViewModel by viewModels()
    private val reservationAnalyticsViewModel: ReservationAnalyticsViewModel by viewModels()

    @Inject
    lateinit var coreNavigation: Navigator

    @Inject
    lateinit var hostRouter: Router

    @Inject
    lateinit var experimentConfig: ExperimentConfig

    lateinit var displayName: String

    /**
     * These launchers are registered as field initializers because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    private val firstResultLauncher =
        registerForActivityResult(
            StartActivityForResult()
        ) { _ -> }

    private val secondResultLauncher =
        registerForActivityResult(
            StartActivityForResult()
        ) { _ -> }

    private val thirdResultLauncher =
        registerForActivityResult(
            StartActivityForResult()
        ) { _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws a NullPointerException when the extra is absent, so this activity must
        // always be started with EXTRA_RESERVATION_ID set.
        val pendingArgument = intent.getStringExtra("EXTRA_RESERVATION_ID")!!

        // Observers bound to this activity are removed automatically when its lifecycle is
        // destroyed.
        reservationViewModel.nextActivityToLaunch.observe(this) { _ -> }

        reservationViewModel.viewState.observe(this) { _ -> }

        // All of these steps run on every onCreate, including after recreation, so the
        // subscription, the fetch and the analytics event are requested again each time.
        reservationSyncViewModel.reservationId = pendingArgument
        reservationSyncViewModel.subscribeToReservationSync(pendingArgument)

        reservationSyncViewModel.fetchReservationStatus()

        reservationAnalyticsViewModel.recordEntry(
            eventName = "Reservation Summary Displayed",
            eventBadge = null,
        )

        setContent {
            // With Unit as the key, collection starts once when the content enters composition, is
            // not restarted on recomposition and is cancelled when the composition leaves.
            LaunchedEffect(Unit) {
                reservationViewModel.errorEvents.collect { _ -> }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

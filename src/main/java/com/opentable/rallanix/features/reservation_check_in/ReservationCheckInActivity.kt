/*
 * Hosts the reservation check-in screen. It sets the Compose content, then reads the reservation
 * id from the launching intent and asks the view model to load that reservation.
 */
package com.opentable.rallanix.features.reservation_check_in

import navigation.Navigator

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ReservationCheckInActivity: ComponentActivity() {

    @Inject
    lateinit var reservationRepository: Navigator

    private val viewModel: ReservationCheckInViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ReservationCheckInContent()
        }

        // An absent "RID" extra gives null, which loadReservation turns into an error event
        // instead of a request.
        val reservationId = intent.getStringExtra("RID")
        viewModel.loadReservation(reservationId)
    }
}

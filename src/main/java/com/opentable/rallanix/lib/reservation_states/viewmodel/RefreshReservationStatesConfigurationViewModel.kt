/*
 * A view model that holds configuration, schedulers and a WebSocketClient, adding no behaviour
 * beyond BaseViewModel.
 */
package com.opentable.rallanix.lib.reservation_states.viewmodel

import base.BaseViewModel
import base.RxSchedulers
import configuration.Configuration
import websocket.WebSocketClient

class RefreshReservationStatesConfigurationViewModel(
  private val configuration: Configuration,
  private val rxSchedulers: RxSchedulers,
  private val webSocketClient: WebSocketClient
): BaseViewModel() {
}

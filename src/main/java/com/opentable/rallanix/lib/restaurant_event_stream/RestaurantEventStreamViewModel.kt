/*
 * When the RESTAURANT_EVENT_STREAM experiment is on, this view model subscribes twice at
 * construction to the event store dispatcher's eventStream. One pipeline filters and maps events
 * through functions built on the event store. The other hands events to EventStreamCallback.
 * requestConfiguration separately requests configuration from ConfigurationService with a fresh
 * nonce. Subscriptions go into the inherited compositeDisposable, and onCleared closes the shared
 * WebSocketClient's socket.
 */
package com.opentable.rallanix.lib.restaurant_event_stream

import base.BaseViewModel
import base.RxSchedulers
import com.opentable.rallanix.features.mgp.reservation_details.model.ReservationDetailsFunction
import com.opentable.rallanix.features.mgp.reservation_details.model.ReservationDetailsMapper
import com.opentable.rallanix.features.reservation_details.edit_credit_card.model.CreditCardFunction
import com.opentable.rallanix.features.shift_filters.ConfigurationRequestFunction
import eventstream.ConfigurationService
import experiments.ExperimentConfig
import experiments.ExperimentKey
import functions.ThreadFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import retry.RetryHandler
import store.EventStore
import store.RequestMapper
import timber.log.Timber
import websocket.WebSocketClient
import java.util.UUID

class RestaurantEventStreamViewModel(
  private val experimentConfig: ExperimentConfig,
  private val eventStore: EventStore,
  private val webSocketClient: WebSocketClient,
  private val rxSchedulers: RxSchedulers,
  private val configurationService: ConfigurationService
): BaseViewModel() {
  init {
    // onCleared repeats this experiment check, so the socket is closed only when these
    // subscriptions were set up.
    if (experimentConfig.isEnabled(ExperimentKey.RESTAURANT_EVENT_STREAM)) {
      // hide() stops downstream operators from seeing the dispatcher's stream type; the filter and
      // the first two maps run before the result is wrapped.
      val observable = android.support.v4.media.session.a_2.z(
        eventStore.dispatcher.eventStream
          .hide()
          .filter(CreditCardFunction(ReservationDetailsFunction(20), 15))
          .map(CreditCardFunction(ReservationDetailsFunction(22), 16))
          .map(CreditCardFunction(EventStoreAction(eventStore, 0), 17))
      )
      observable
        .l(ReservationDetailsMapper(EventStoreAction(eventStore, 1), 12))
        .subscribe()
        .addTo(compositeDisposable)

      // This opens a second, independent subscription to the same stream, and each further call to
      // subscribeEvents adds another.
      subscribeEvents()
    }
  }

  override fun onCleared() {
    super.onCleared()
    if (experimentConfig.isEnabled(ExperimentKey.RESTAURANT_EVENT_STREAM)) {
      Timber.g("WebSocket: Disconnecting from RestaurantEventStream")
      val client = webSocketClient
      // 1000 is the normal closure code
      client.webSocket?.close(1000, null)
      // Clearing the field leaves no reference to the closed socket; if no socket was open, the
      // safe call skips close.
      client.webSocket = null
    }
  }

  fun requestConfiguration() {
    val service = configurationService
    val nonce = UUID.randomUUID().toString()
    Timber.g("WebSocket: Creating configuration request. nonce=[$nonce]")
    // take(1) then singleOrError reads only the current state, and fails if the state stream
    // completes empty; flatMap then builds the request from that state, the service and this
    // call's nonce.
    service.stateStore.observeState()
      .take(1)
      .singleOrError()
      .flatMap(CreditCardFunction(ConfigurationRequestFunction(3, service, nonce), 19))
      // retries are scheduled on the configuration service's scheduler
      .retryWhen(RetryHandler(ThreadFunction(7, RequestMapper(19), service.rxSchedulers.computation), 17))
      .g(rxSchedulers.io)
      .d(rxSchedulers.main)
      .subscribeBy(
        onError = ReservationDetailsFunction(24),
        onSuccess = EventStreamCallback(this, 2)
      )
      .addTo(compositeDisposable)
  }

  /**
   * retry resubscribes only when its predicate accepts the error; other errors reach
   * EventStreamCallback(this, 0) and events reach EventStreamCallback(this, 1).
   */
  fun subscribeEvents() {
    eventStore.dispatcher.eventStream
      .hide()
      .filter(CreditCardFunction(ReservationDetailsFunction(23), 18))
      .retry(CreditCardFunction(ReservationDetailsFunction(21), 14))
      .t(rxSchedulers.io)
      .r(rxSchedulers.main)
      .subscribeBy(
        onError = EventStreamCallback(this, 0),
        onNext = EventStreamCallback(this, 1)
      )
      .addTo(compositeDisposable)
  }

}

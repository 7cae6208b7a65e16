/*
 * Turns a requested WebContent into screen state. loadContent looks the content up in
 * WebViewConfProvider's configs. A found config yields ConversationScreenState, either at once or
 * on each value from its view model's events stream. Null content or a missing config yields
 * ErrorScreenState. screenState and navigation are read-only views of private mutable holders.
 * onCleared releases the config view model of the conversation state last published.
 */
package com.opentable.rallanix.features.webview.vm

import android.os.Bundle
import cd.WebContent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import m2.MutableState
import m2.State
import pd.BaseViewModel
import pd.RxSchedulers
import timber.log.Timber
import vc.ConversationRequest
import vc.WebViewConfProvider
import xc.ErrorDisplayMode

@HiltViewModel
class WebViewModel @Inject constructor(
    private val webViewConfProvider: WebViewConfProvider,
    private val rxSchedulers: RxSchedulers
) : BaseViewModel() {

    private val mutableScreenState: MutableState<ScreenState?> = MutableState()
    val screenState: State<ScreenState?> = mutableScreenState

    private val mutableNavigation: MutableState<Destination?> = MutableState()
    val navigation: State<Destination?> = mutableNavigation

    private var webContent: WebContent? = null

    /**
     * The current events subscription, kept separately so that a repeat loadContent can dispose it
     * before subscribing again.
     */
    private var eventsDisposable: Disposable? = null

    fun loadContent(webContent: WebContent?, extras: Bundle?) {
        this.webContent = webContent

        if (webContent != null) {
            val config = webViewConfProvider.configs[webContent]

            if (config != null) {
                val viewModel = config.viewModel
                val events = viewModel?.events
                if (events != null) {
                    // Resets the config view model before subscribing. openDirectMessages comes
                    // from the EXTRA_OPEN_DM boolean and is false when extras are null or lack the
                    // key. A ConversationRequest is then pushed into events.
                    viewModel?.let {
                        it.openDirectMessages = extras?.getBoolean(EXTRA_OPEN_DM) ?: false
                        it.loadRequested = false
                        it.poller.reset()
                        it.events.onNext(ConversationRequest)
                    }

                    // Disposing the previous subscription stops an earlier one from still
                    // publishing state.
                    eventsDisposable?.dispose()
                    compositeDisposable.c(
                        events
                            .t(rxSchedulers.io)
                            .r(rxSchedulers.main)
                            .subscribeBy(
                                onError = {
                                    Timber.e(it)
                                },
                                onNext = {
                                    mutableScreenState.setValue(ConversationScreenState(config))
                                }
                            ).also { eventsDisposable = it }
                    )
                } else {
                    // With no events stream, the conversation state is published immediately.
                    mutableScreenState.setValue(ConversationScreenState(config))
                }

            } else {
                // When no config is found, DUMMY content gets a dismissible full-screen error with
                // retry, and any other content gets the default error display.
                if (webContent?.ordinal == WebContent.DUMMY.ordinal) {
                    mutableScreenState.setValue(
                        ErrorScreenState(ErrorDisplayMode.DISMISSIBLE_FULLSCREEN_WITH_RETRY)
                    )
                } else {
                    mutableScreenState.setValue(
                        ErrorScreenState(ErrorDisplayMode.DEFAULT)
                    )
                }
            }
        } else {
            if (webContent?.ordinal == WebContent.DUMMY.ordinal) {
                mutableScreenState.setValue(
                    ErrorScreenState(ErrorDisplayMode.DISMISSIBLE_FULLSCREEN_WITH_RETRY)
                )
            } else {
                mutableScreenState.setValue(
                    ErrorScreenState(ErrorDisplayMode.DEFAULT)
                )
            }
        }
    }


    /**
     * Only a ConversationScreenState holds a config, so an error state or no state disposes
     * nothing.
     */
    override fun onCleared() {
        super.onCleared()
        (screenState.value as? ConversationScreenState)?.let {
            it.config.viewModel?.dispose()
        }
    }

    companion object {
        const val EXTRA_OPEN_DM = "openDM"
    }
}

/*
 * Drives the feedback screen. On attach it sets the toolbar title, initializes the view, and shows
 * the support link when the configuration flag is on. Submitting sends the message through the use
 * case and then switches the view to confirmation. Confirming returns to the form, and the support
 * link opens a URL taken from string resources.
 */
package com.opentable.rallanix.ui.settings.feedback

import com.opentable.rallanix.R
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.settings.feedback.usecases.SendFeedbackUseCase
import com.opentable.rallanix.ui.shift.MainPresenter
import com.opentable.rallanix.utils.CountryManager
import com.opentable.rallanix.utils.ResourceHelper

class FeedbackPresenter(
    private val countryManager: CountryManager,
    private val mainPresenter: MainPresenter,
    private val resourceHelper: ResourceHelper,
    private val restaurantConfigurationStore: RestaurantConfigurationStore,
    private val sendFeedbackUseCase: SendFeedbackUseCase,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<FeedbackView>(rxDefaultTransformations) {

    /**
     * Read from the configuration store on every access, so the message and the link always follow
     * the current setting.
     */
    private val isNewSupportEnabled: Boolean
        get() = restaurantConfigurationStore.isNewSupportEnabled()

    override fun onViewAttached(view: FeedbackView) {
        mainPresenter.setToolbarTitle(R.string.feedback_title)
        view.initialize()

        if (isNewSupportEnabled) {
            view.showSupportClickableText()
        }
    }

    /**
     * With the flag on, this returns the support-site text; otherwise it returns a text formatted
     * with the country's support phone number.
     */
    fun getMessage(): String {
        return if (isNewSupportEnabled) {
            resourceHelper.getString(R.string.feedback_message_support_site)
        } else {
            val phoneNumber = countryManager.supportPhoneNumber
            resourceHelper.getString(R.string.feedback_message, phoneNumber)
        }
    }

    /**
     * Blank text is dropped inside the use case, and the confirmation is shown either way.
     */
    fun onSubmitClick(message: String) {
        sendFeedbackUseCase.sendFeedback(message)

        withView {
            this.showConfirmation()
        }
    }

    fun onConfirmationClick() {
        withView {
            this.showForm()
        }
    }

    fun onSupportClick() {
        withView {
            val url = resourceHelper.getString(R.string.support_url)
            openUrl(url)
        }
    }
}

/*
 * Runs a form that creates a referral, starting blank, seeded from a typed name, or prefilled from
 * an existing referrer. init must run before the view attaches, because onViewAttached reads the
 * lateinit referral. Text fields arrive as observables whose values are written into the shared
 * referral object, while phone data is pushed in directly. Every change re-checks the required
 * fields to enable submit, and after a failed submit it also refreshes the warnings. Submitting
 * builds a CreateReferralQuery; success hands the result to the view and closes it, and failure
 * shows a retryable error.
 */
package com.opentable.rallanix.ui.referral

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.referral.CreateReferralQuery
import com.opentable.rallanix.data.model.referral.Referral
import com.opentable.rallanix.data.model.referral.ReferralPhoneNumber
import com.opentable.rallanix.data.model.reservation.Referrer
import com.opentable.rallanix.data.referral.ReferralManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class ReferralDetailsPresenter(
    private val referralManager: ReferralManager,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<ReferralDetailsView>(rxDefaultTransformations) {

    /**
     * Changed in place by the field subscriptions; its name, company, location and email go into
     * the query.
     */
    private lateinit var referral: Referral
    private var initReferrer: Referrer? = null
    private var isNewReferral = true
    private var initialized = false
    /**
     * Set by the first rejected submit; from then on every field change also refreshes the
     * warnings, so they stay hidden until the user has tried once.
     */
    private var submitPressed = false

    /**
     * Phone state lives apart from referral and is set only by onPhoneNumberUpdate.
     */
    private var phoneValue: String = ""
    private var countryId: String = ""
    private var countryCode: Int? = null
    private var isValidPhone = false

    /**
     * Each holds one field's current subscription, so a repeated update call drops the old stream
     * before subscribing to the new one.
     */
    private var firstNameDisposable: Disposable? = null
    private var lastNameDisposable: Disposable? = null
    private var companyDisposable: Disposable? = null
    private var locationDisposable: Disposable? = null
    private var emailDisposable: Disposable? = null

    override fun onViewAttached(view: ReferralDetailsView) {
        super.onViewAttached(view)
        updateSubmitButtonState()
        view.updateTitle(initReferrer == null)
        view.setFirstName(referral.firstName ?: "")
        view.setLastName(referral.lastName ?: "")
        // Phone text comes from initReferrer, not referral, so a new referral shows an empty
        // phone; country code 1 and number 5551234 show as +15551234. Showing it does not fill
        // phoneValue.
        val phoneCode = if (initReferrer?.phoneNumber?.countryCode != null) "+${initReferrer?.phoneNumber?.countryCode}" else ""
        view.setPhoneNumber("$phoneCode${initReferrer?.phoneNumber?.number ?: ""}")
        view.setCompany(referral.companyName ?: "")
        view.setLocation(referral.location ?: "")
        view.setEmail(referral.email ?: "")
    }

    fun init(initialName: String?, referrer: Referrer?) {

        // Later calls are ignored, so edits already written into referral are kept.
        if (initialized) return

        initialized = true
        isNewReferral = (referrer == null)

        if (referrer != null) {
            initReferrer = referrer
            referral = Referral.fromReferrer(referrer)
        } else {
            referral = referralWithInitialName(initialName)
        }
    }

    private fun referralWithInitialName(initialName: String?): Referral {
        val referral = Referral(-1L, true, "", "", "", "", emptyList(), "")
        initialName?.let {
            // Splits on runs of whitespace: "Ann" sets only the last name, while "Ann Lee Ray"
            // gives first name Ann and last name "Lee Ray".
            val parts = initialName.split("\\s+".toRegex())
            when {
                parts.size == 1 -> referral.lastName = parts[0]
                parts.size > 1 -> {
                    referral.firstName = parts[0]
                    referral.lastName = parts.drop(1).joinToString(" ")
                }
            }
        }
        return referral
    }

    fun onSubmitClick() {
        // Valid input submits at once; otherwise the form switches into warning mode.
        if (checkRequiredFields()) {
            createReferral()
        } else {
            submitPressed = true
            updateWarningStateForRequiredFields()
        }
    }

    fun onErrorRetryClick() {
        // Clears the error before resending the same field values.
        view?.setErrorVisible(false)
        createReferral()
    }

    fun onCloseClick() {
        view?.close()
    }

    fun onFirstNameUpdate(observable: Observable<String>) {
        firstNameDisposable?.dispose()
        firstNameDisposable = observable
            .manageRx()
            .subscribeBy { newFirstName ->
                referral.firstName = newFirstName
                updateSubmitButtonState()
            }
    }

    fun onLastNameUpdate(observable: Observable<String>) {
        lastNameDisposable?.dispose()
        lastNameDisposable = observable
            .manageRx()
            .subscribeBy { newLastName ->
                referral.lastName = newLastName
                updateSubmitButtonState()
            }
    }

    /**
     * The phone arrives as parsed parts plus the view's own validity flag rather than as a stream.
     */
    fun onPhoneNumberUpdate(countryId: String, countryCode: Int, phoneBody: String, isValidPhone: Boolean) {
        this.phoneValue = phoneBody
        this.countryId = countryId
        this.countryCode = countryCode
        this.isValidPhone = isValidPhone
        updateSubmitButtonState()
    }

    fun onCompanyUpdate(observable: Observable<String>) {
        companyDisposable?.dispose()
        companyDisposable = observable
            .manageRx()
            .subscribeBy { newCompany ->
                referral.companyName = newCompany
                updateSubmitButtonState()
            }
    }

    fun onLocationUpdate(observable: Observable<String>) {
        locationDisposable?.dispose()
        locationDisposable = observable
            .manageRx()
            .subscribeBy { newLocation ->
                referral.location = newLocation
                updateSubmitButtonState()
            }
    }

    fun onEmailAddressUpdate(observable: Observable<String>) {
        emailDisposable?.dispose()
        emailDisposable = observable
            .manageRx()
            .subscribeBy { newEmail ->
                referral.email = newEmail
                updateSubmitButtonState()
            }
    }

    private fun updateSubmitButtonState() {
        view?.setSubmitButtonEnabled(checkRequiredFields())
        if (submitPressed) {
            updateWarningStateForRequiredFields()
        }
    }

    private fun checkRequiredFields() = isFirstNameValid() && isLastNameValid() && isCompanyValid() && isPhoneNumberValid()

    private fun isFirstNameValid() = !referral.firstName.isNullOrBlank()

    private fun isLastNameValid() = !referral.lastName.isNullOrBlank()

    private fun isCompanyValid() = !referral.companyName.isNullOrBlank()

    /**
     * Needs all four parts; countryCode, once set here, never returns to null, which the !! in
     * createReferral relies on.
     */
    private fun isPhoneNumberValid() = isValidPhone && countryId.isNotBlank() && countryCode != null && phoneValue.isNotBlank()

    private fun updateWarningStateForRequiredFields() {
        view?.showFirstNameWarning(!isFirstNameValid())
        view?.showLastNameWarning(!isLastNameValid())
        view?.showPhoneNumberWarning(!isPhoneNumberValid())
        view?.showCompanyWarning(!isCompanyValid())
    }

    private fun createReferral() {
        view?.setProgressVisible(true)

        // Keeps only digits, so "(555) 123-4567" is sent as "5551234567".
        val phoneNumberDigits = StringBuilder().apply { phoneValue.forEach { if (it.isDigit()) append(it) } }
        // Null text fields are sent as empty strings.
        val query = CreateReferralQuery(
            referral.firstName ?: "",
            referral.lastName ?: "",
            ReferralPhoneNumber(0, countryId, countryCode!!, phoneNumberDigits.toString(), ""),
            referral.companyName ?: "",
            referral.location ?: "",
            referral.email ?: ""
        )

        // Results are observed on rxSchedulers.androidScheduler before touching the view; on
        // success the progress stays shown because the screen closes.
        val disposable = referralManager.createReferral(query)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(
                onError = {
                    view?.setProgressVisible(false)
                    view?.setErrorVisible(true)
                },
                onSuccess = { referral ->
                    view?.setResult(referral)
                    view?.close()
                }
            )
        // Registered with the base presenter so the request is disposed along with its other
        // subscriptions.
        manageRxDisposable(disposable)
    }
}

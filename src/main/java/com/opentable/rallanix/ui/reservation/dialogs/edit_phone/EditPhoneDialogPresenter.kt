/*
 * Holds the phone dialog's state and turns phone row edits into a PhoneNumber plus an action
 * string ("Created", "Update" or "Delete") that is sent back through the view.
 * setInitialPhoneNumber should run before the view attaches, because attaching reads it to show or
 * hide the remove button.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_phone

import com.opentable.rallanix.data.model.reservation.PhoneNumber
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations

class EditPhoneDialogPresenter(rxDefaultTransformations: RxDefaultTransformations) :
    Presenter<EditPhoneDialogView>(rxDefaultTransformations) {

    private var initialPhoneNumber: String? = null
    private var phoneNumber: PhoneNumber? = null
    /**
     * Sent as is if submit happens before any phone update or removal.
     */
    private var action: String = "Unknown"

    override fun onViewAttached(view: EditPhoneDialogView) {
        super.onViewAttached(view)
        view.setRemoveButtonVisible(!initialPhoneNumber.isNullOrEmpty())
    }

    fun setInitialPhoneNumber(phone: String?) {
        initialPhoneNumber = phone
    }

    fun onMenuInit() {
        view?.setSubmitButtonEnabled(!phoneNumber?.number.isNullOrEmpty())
    }

    fun onPhoneNumberUpdate(
        countryCode: Int,
        formattedPhone: String
    ) {
        action = if (initialPhoneNumber.isNullOrEmpty()) "Created" else "Update"
        // For example, country code 44 with text "20 7946" becomes countryCode "+44", number "20
        // 7946".
        phoneNumber =
            PhoneNumber(
                countryCode = "+$countryCode",
                number = formattedPhone)
        view?.setSubmitButtonEnabled(formattedPhone.isNotEmpty())
    }

    fun removePressed() {
        action = "Delete"
        view?.saveNumberAndClose(null, action)
    }

    fun onSubmitClick() {
        view?.saveNumberAndClose(phoneNumber, action)
    }
}

/*
 * Declares what the referral presenter drives on its screen: prefilling fields, the title,
 * enabling submit, progress and error states, per-field warnings, and handing back the created
 * referral before closing.
 */
package com.opentable.rallanix.ui.referral

import com.opentable.rallanix.data.model.referral.Referral

interface ReferralDetailsView {
    fun updateTitle(isNewReferral: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun setErrorVisible(visible: Boolean)
    fun close()
    fun setSubmitButtonEnabled(enabled: Boolean)
    fun setFirstName(firstName: String)
    fun setLastName(lastName: String)
    fun setPhoneNumber(phoneNumber: String)
    fun setCompany(company: String)
    fun setLocation(location: String)
    fun setEmail(email: String)
    fun showFirstNameWarning(show: Boolean)
    fun showLastNameWarning(show: Boolean)
    fun showPhoneNumberWarning(show: Boolean)
    fun showCompanyWarning(show: Boolean)
    fun setResult(referral: Referral)
}

/*
 * Display contract the presenter drives. It takes formatted guest fields, walk-in state and the
 * loading state.
 */
package com.opentable.rallanix.ui.reservation.guest

import com.opentable.rallanix.data.model.reservation.Reservation

interface GuestDetailsView {
    fun updateWalkInViews(reservation: Reservation, isWaitListEditable: Boolean)
    fun setPhone(phone: String)
    fun setEmail(email: String?)
    fun setCompany(companyName: String?)
    fun setMarketingOptin(emailMarketingOk: Boolean)
    fun setBirthday(date: String)
    fun setAnniversary(date: String)
    fun showLoading()
    fun hideLoading()
}

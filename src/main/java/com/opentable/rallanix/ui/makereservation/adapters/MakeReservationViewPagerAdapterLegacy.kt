/*
 * Supplies the pages of the make-reservation flow in a fixed order: date, party size, time, guest
 * and then payment. The payment page is only counted after setPaymentEnabled(true).
 */
package com.opentable.rallanix.ui.makereservation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.opentable.rallanix.ui.makereservation.date.MakeReservationDateFragment
import com.opentable.rallanix.ui.makereservation.guest.MakeReservationGuestFragment
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizeFragment
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentFragment
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimeFragment

class MakeReservationViewPagerAdapterLegacy(fm: FragmentManager): MakeReservationViewPagerAdapterContract(fm) {
    /**
     * Starts false, so the flow first shows four pages.
     */
    private var paymentEnabled = false

    override fun getCount(): Int {
        // With payment off the count is 4, so position 4 (payment) is out of range; any position
        // outside 0..4 throws in createFragment.
        return if (paymentEnabled) 5 else 4
    }

    override fun createFragment(position: Int): Fragment {
        // Each call creates a new fragment, and the positions must stay in step with getCount.
        return when (position) {
            0 -> MakeReservationDateFragment()
            1 -> MakeReservationPartySizeFragment()
            2 -> MakeReservationTimeFragment()
            3 -> MakeReservationGuestFragment()
            4 -> MakeReservationPaymentFragment()
            else -> throw IllegalArgumentException("Invalid position $position")
        }
    }

    override fun setPaymentEnabled(paymentEnabled: Boolean) {
        this.paymentEnabled = paymentEnabled
        // Tells the pager the data changed, so it reads getCount again and shows or drops the
        // payment page.
        notifyDataSetChanged()
    }

}

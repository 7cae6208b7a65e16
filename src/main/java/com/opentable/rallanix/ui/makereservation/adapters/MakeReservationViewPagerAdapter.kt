/*
 * Supplies the make-reservation pager with its steps: date, party size, time and guest, plus a
 * payment step only while payment is enabled, so the page count is four or five.
 */
package com.opentable.rallanix.ui.makereservation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDateFragment
import com.opentable.rallanix.ui.makereservation.guest.MakeReservationGuestFragment
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizeFragment
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentFragment
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimeFragment

class MakeReservationViewPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Decides whether position 4 exists; it changes only through isPaymentEnable.
     */
    private var paymentEnabled = false
    override fun getCount(): Int {
        return if (paymentEnabled) 5 else 4
    }

    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> MakeReservationDateFragment()
            1 -> MakeReservationPartySizeFragment()
            2 -> MakeReservationTimeFragment()
            3 -> MakeReservationGuestFragment()
            // Reachable only while getCount returns 5; any position past that throws.
            4 -> MakeReservationPaymentFragment()
            else -> throw IllegalArgumentException("Invalid position $position")
        }
    }
    fun isPaymentEnable(state: Boolean) {
        paymentEnabled = state
        // Makes the pager query getCount again, so the payment page appears or disappears.
        notifyDataSetChanged()
    }
}

/*
 * Function object that builds a ReferralDetailsFragment seeded with the initial name, passing an
 * empty string when that name is null.
 */
package com.opentable.rallanix.ui.makereservation.guest

import androidx.fragment.app.DialogFragment
import com.opentable.rallanix.ui.referral.ReferralDetailsFragment

internal class AddReferralDialogFactory(
    private val initialNameValue: String?
) : (() -> DialogFragment) {
    override fun invoke() = ReferralDetailsFragment.newInstance(initialNameValue ?: "")
}

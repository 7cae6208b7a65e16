/*
 * Supplies a new referral details dialog for the one referrer it holds, in READ mode, each time
 * this zero-argument function is invoked.
 */
package com.opentable.rallanix.ui.reservation.details

import androidx.fragment.app.DialogFragment
import com.opentable.rallanix.data.model.reservation.Referrer
import com.opentable.rallanix.ui.referral.ReferralDetailsFragment
import com.opentable.rallanix.ui.referral.ReferralDetailsMode
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ReferralDetailsLambda(private val referrer: Referrer) : Lambda<DialogFragment>(0), Function0<DialogFragment> {
    override fun invoke(): DialogFragment {
        // A fresh fragment is built per call, and the referrer never changes.
        return ReferralDetailsFragment.newInstance(referrer, ReferralDetailsMode.READ)
    }
}

/*
 * Decides whether the referral details screen is read-only or editable.
 */
package com.opentable.rallanix.ui.referral

enum class ReferralDetailsMode {
    READ,
    EDIT,
}

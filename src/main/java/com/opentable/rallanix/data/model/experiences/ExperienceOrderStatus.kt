/*
 * Maps raw status strings to order statuses, each tied to a coarser payment group; FAILED,
 * DECLINED and the pending-style states all fall into NOT_PAID.
 */
package com.opentable.rallanix.data.model.experiences

enum class ExperienceOrderStatus(val value: String, val group: ExperienceOrderStatusGroup) {
    PAID("paid", ExperienceOrderStatusGroup.PAID),
     WAIVED("waived", ExperienceOrderStatusGroup.WAIVED),
     NOT_PAID("not-paid", ExperienceOrderStatusGroup.NOT_PAID),
     FAILED("failed", ExperienceOrderStatusGroup.NOT_PAID),
     DECLINED("declined", ExperienceOrderStatusGroup.NOT_PAID),
     SUBMITTED("submitted", ExperienceOrderStatusGroup.NOT_PAID),
     PENDING("pending", ExperienceOrderStatusGroup.NOT_PAID),
     CLIENT_PENDING("client-pending", ExperienceOrderStatusGroup.NOT_PAID),
    AWAITING_PAYMENT("awaitingDinerPayment", ExperienceOrderStatusGroup.NOT_PAID);

    companion object {
        /**
         * Scans every constant for an exact, case-sensitive match, so "paid" gives PAID, while
         * "Paid", unknown text or null gives null.
         */
        fun mapStatus(status: String?): ExperienceOrderStatus? {
            if (status == null) return null
            for (value in ExperienceOrderStatus.values()) {
                if (value.value == status) return value
            }

            return null
        }
    }

}

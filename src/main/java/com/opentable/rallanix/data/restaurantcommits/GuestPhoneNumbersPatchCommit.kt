/*
 * A patch commit whose body is a list of guest PhoneNumber values and whose type defaults to
 * GuestPhoneNumbers.
 */
package com.opentable.rallanix.data.restaurantcommits

import com.opentable.rallanix.data.model.reservation.PhoneNumber

data class GuestPhoneNumbersPatchCommit(
    override val body: List<PhoneNumber>,
    override val type: RestaurantPatchCommitType = RestaurantPatchCommitType.GuestPhoneNumbers
) : RestaurantPatchCommit

/*
 * Holds the phone-edit screen's working values (the parsed number, its region, and whether the
 * number is new) together with the EditPhoneState holder that EditPhoneActivity writes to and
 * reads from.
 */
package com.opentable.rallanix.features.reservation_details.edit_phone.viewmodel

import base.BaseViewModel
import editphone.EditPhoneState
import m2.I_2
import m2.N_2
import o7.a_2
import o7.c_2
import o7.g_2
import javax.inject.Inject

class EditPhoneViewModel @Inject constructor(
        val phoneNumberUtil: c_2
): BaseViewModel() {

    var isNewNumber = false
    var phoneNumber: g_2? = null
    var regionCode: String? = null

    val mutableState: N_2<EditPhoneState> = N_2(EditPhoneState.Initial)
    val state: I_2<EditPhoneState> = mutableState

    /**
     * A null input, or a parse that throws a_2, leaves phoneNumber null and therefore regionCode
     * null as well; otherwise regionCode comes from phoneNumberUtil.k applied to the number's s.
     */
    fun parsePhoneNumber(number: String?) {
        phoneNumber = try {
            number?.let { phoneNumberUtil.r(it) }
        } catch (ex: a_2) {
            null
        }
        regionCode = phoneNumber?.s?.let { phoneNumberUtil.k(it) }
    }
}

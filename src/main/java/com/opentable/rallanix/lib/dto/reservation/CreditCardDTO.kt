/*
 * Card reference held as token, type and last four digits, all nullable.
 */
package com.opentable.rallanix.lib.dto.reservation

data class CreditCardDTO(val Token: String?,
                         val Type: String?,
                         val LastFourDigits: String?)

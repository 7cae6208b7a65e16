/*
 * Pairs a spend amount, held as a Double, with its currency.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class VengaNotesCoverSpendDTO(val currency: String,
                                   val amount: Double)

/*
 * Holds one nullable label together with its nullable value.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class LoyaltyRewardDetailDTO(val label: String?,
                                  val value: String?)

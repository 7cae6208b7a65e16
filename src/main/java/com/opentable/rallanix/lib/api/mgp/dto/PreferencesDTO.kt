/*
 * Holds two nullable flags: email marketing opt-in and whether payments are enabled.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class PreferencesDTO(
    val emailMarketingOptIn: Boolean?,
    val paymentsEnabled: Boolean?,
)

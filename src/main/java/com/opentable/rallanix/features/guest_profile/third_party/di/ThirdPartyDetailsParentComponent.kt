/*
 * Declares what the enclosing component must expose to this feature: the CRM UI JSON API client
 * that the repository is built with.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di

import com.opentable.rallanix.lib.api.CrmUiServiceJsonApi

interface ThirdPartyDetailsParentComponent {
    fun crmUiServiceJsonApi(): CrmUiServiceJsonApi
}

/*
 * Lets a host expose the parent component this feature depends on.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di

interface ParentComponentProvider {
    fun thirdPartyDetailsParentComponent() : ThirdPartyDetailsParentComponent
}

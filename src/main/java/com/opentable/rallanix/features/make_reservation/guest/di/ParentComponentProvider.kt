/*
 * Supplies the GuestParentComponent that GuestComponent's factory requires.
 */
package com.opentable.rallanix.features.make_reservation.guest.di

interface ParentComponentProvider {
    fun guestParentComponent(): GuestParentComponent
}

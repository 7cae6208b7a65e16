/*
 * Callback that receives the position of a selected make-reservation tab.
 */
package com.opentable.rallanix.ui.makereservation.toolbar.interfaces

interface MakeReservationParentBehavior {

    fun onMakeReservationTabSelected(position: Int)
}

/*
 * Orders Profiles by their restaurant's name using String's natural, case-sensitive ordering, so
 * "Zest" sorts before "apple".
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.model.reservation.Profile
import kotlin.comparisons.compareValues

private class SharedNotesRestaurantNameComparator :
  Comparator<Profile> {

  override fun compare(
    lhs: Profile,
    rhs: Profile,
  ): Int{
    // A missing restaurant or name counts as the empty string, so such profiles sort before all
    // named ones.
    val lhsRestaurantName = lhs.restaurant?.name ?: ""
    val rhsRestaurantName = rhs.restaurant?.name ?: ""

    return compareValues(lhsRestaurantName, rhsRestaurantName)
  }
}

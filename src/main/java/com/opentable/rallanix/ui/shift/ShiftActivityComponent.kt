/*
 * Screen-scoped injection component that extends PresenterComponent and exposes an inject entry
 * point for MainActivity and for each of seven fragments hosted under the shift screen.
 */
package com.opentable.rallanix.ui.shift

import com.opentable.rallanix.ui.MVPBase.PresenterComponent
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.reviews.ReviewsFragment
import com.opentable.rallanix.ui.settings.SettingsFragment
import com.opentable.rallanix.ui.settings.help.HelpFragment
import com.opentable.rallanix.ui.shift.guestbook.GuestBookFragment
import com.opentable.rallanix.ui.shift.overview.OverviewFragment
import com.opentable.rallanix.ui.shift.reservations.ReservationListFragment
import com.opentable.rallanix.ui.shift.stats.StatsFragment

@ScreenScope
interface ShiftActivityComponent : PresenterComponent{
    fun inject(activity: MainActivity)

    fun inject(fragment: OverviewFragment)

    fun inject(fragment: ReservationListFragment)

    /**
     * GuestBookFragment calls this from its onCreate through the hosting MainActivity's component,
     * so its dependencies are injected before any of its views are built.
     */
    fun inject(fragment: GuestBookFragment)

    fun inject(fragment: StatsFragment)

    fun inject(fragment: SettingsFragment)

    fun inject(fragment: ReviewsFragment)

    fun inject(helpFragment: HelpFragment)
}

/*
 * Declares the application-level entry points of the dependency graph. It offers inject methods
 * for the application, two QA activities and the messaging service. It also offers factories for
 * the presenter and shift-activity child components, and accessors that hand out managers and
 * network stores directly.
 */
package com.opentable.rallanix.di

import com.opentable.rallanix.OpenTableApplication
import com.opentable.rallanix.analytics.StandaloneAnalyticsListeners
import com.opentable.rallanix.data.auth.AuthManager
import com.opentable.rallanix.data.notes.NotesNetworkStore
import com.opentable.rallanix.data.reservations.ReservationsNetworkDataStore
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchManager
import com.opentable.rallanix.lib.api.ApiComponent
import com.opentable.rallanix.lib.core.CoreComponent
import com.opentable.rallanix.service.firebase.FirebaseManager
import com.opentable.rallanix.service.firebase.GCFirebaseMessagingService
import com.opentable.rallanix.ui.MVPBase.PresenterComponent
import com.opentable.rallanix.ui.qa.QAShortcutsActivity
import com.opentable.rallanix.ui.settings.help.QAActivity
import com.opentable.rallanix.ui.shift.ShiftActivityComponent

/**
 * Inherits every member of CoreComponent and ApiComponent, so anything those expose is also
 * reachable through this one interface.
 */
interface AppComponent : CoreComponent, ApiComponent {
    /**
     * Each inject overload fills the injectable members of the instance passed in; those members
     * stay unset until the call has run.
     */
    fun inject(openTableApplication: OpenTableApplication)


    //activities and services
    fun inject(qaShortcutsActivity: QAShortcutsActivity)
    fun inject(firebaseMessagingService: GCFirebaseMessagingService)
    fun inject(qaActivity: QAActivity)

    //child components
    fun createBasicPresenterComponent(): PresenterComponent
    /**
     * Each call returns a new child component, which serves the presenter layer or a shift
     * activity.
     */
    fun createShiftActivityComponent(): ShiftActivityComponent

    /**
     * These accessors let a caller pull an object straight from the component rather than
     * receiving it through member injection.
     */
    fun authManager(): AuthManager
    fun notesNetworkStore() : NotesNetworkStore
    fun restaurantPatchManager() : RestaurantPatchManager
    fun startStandaloneAnalyticsListeners(): StandaloneAnalyticsListeners
    fun reservationsNetwork(): ReservationsNetworkDataStore
    fun firebaseManager(): FirebaseManager
}

/*
 * Holds the access-restricted screen state as LiveData, starting with restaurant changes
 * disallowed. It then posts helpDependency's answer during construction, and exposes analytics for
 * the activity to tag.
 */
package com.opentable.rallanix.features.access_restricted

import analytics.AccessRestrictedAnalytics
import androidx.lifecycle.MutableLiveData
import auth.AuthManager
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import help.HelpDependency
import javax.inject.Inject

@HiltViewModel
class AccessRestrictedViewModel @Inject constructor(
    private val authManager: AuthManager,
    val analytics: AccessRestrictedAnalytics,
    helpDependency: HelpDependency,
) : BaseViewModel() {

    val state = MutableLiveData<AccessRestrictedState>(
        AccessRestrictedState(isChangingRestaurantAllowed = false)
    )

    init {
        // postValue delivers on the main thread later, so an observer attached at once may first
        // receive the false default.
        state.postValue(
            AccessRestrictedState(
                isChangingRestaurantAllowed = helpDependency.canChangeRestaurant(),
            )
        )
    }
}

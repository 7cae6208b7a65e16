/*
 * Holds the lockout screen state; lockoutStateAlias refers to the same LiveData instance as
 * lockoutState.
 */
package com.opentable.rallanix.features.lockout_activity

import javax.inject.Inject
import m2.MutableLiveData
import pd.BaseViewModel

class LockoutViewModel @Inject constructor(

) : BaseViewModel() {
    val lockoutState = MutableLiveData<LockoutState>()
    val lockoutStateAlias = lockoutState
}

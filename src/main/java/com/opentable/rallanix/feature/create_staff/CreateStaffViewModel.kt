/*
 * Sends a create-staff request through NetworkManager and reports the outcome through two LiveData
 * fields that CreateStaffFragment observes.
 */
package com.opentable.rallanix.feature.create_staff

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import staffdata.NetworkManager
import staffmodel.StaffType

class CreateStaffViewModel(
    private val networkManager: NetworkManager,
    private val rxSchedulers: RxSchedulers
) : BaseViewModel() {
    /**
     * Starts false so the error message stays hidden until a request fails.
     */
    val showError: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Has no initial value, so observers are not called until a request succeeds; it then holds
     * the submitted name.
     */
    val staffCreated: MutableLiveData<String> = MutableLiveData()

    fun createStaff(staffName: String, isServer: Boolean) {
        val type = if (isServer) {
            StaffType.SERVER
        } else {
            StaffType.HOST
        }
        // The request runs on the io scheduler and results arrive on main, which lets the
        // callbacks set LiveData values directly. Each call starts its own request and does not
        // cancel an earlier one.
        networkManager.createStaff(staffName, type)
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .doOnDispose {
                // If the subscription is disposed, the error flag is reset to hidden.
                showError.value = false
            }
            .subscribeBy(
                onError = {
                    showError.value = true
                },
                onNext = {
                    staffCreated.value = staffName
                }
            )
            .addTo(compositeDisposable)
    }
}

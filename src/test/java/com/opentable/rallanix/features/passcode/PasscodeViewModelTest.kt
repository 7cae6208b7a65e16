/*
 * Checks that PasscodeViewModel collects keys up to four and then verifies them with
 * VerifyPasscodeUseCaseImpl. The restaurant comes from a fake RestaurantManager serving restaurant
 * 1001 built with PASSCODE_1234_AT_1001, compared using HmacComparatorImpl. Both tests read
 * uiState and characterCountState after idling the main looper.
 */
package com.opentable.rallanix.features.passcode

import android.os.Looper
import com.opentable.rallanix.PASSCODE_1234_AT_1001
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.fake
import com.opentable.rallanix.features.passcode.model.HmacComparatorImpl
import com.opentable.rallanix.features.passcode.model.VerifyPasscodeUseCaseImpl
import com.opentable.rallanix.features.passcode.view.PasscodeUiState
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.restaurant
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasscodeViewModelTest {

    private val restaurantManager = fake<RestaurantManager>(null,
        "currentRestaurant" to { _ -> Observable.just(Result.SUCCESS(restaurant(1001, PASSCODE_1234_AT_1001))) })
    private val viewModel = PasscodeViewModel(
        VerifyPasscodeUseCaseImpl(restaurantManager, HmacComparatorImpl()),
        RxSchedulers(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline())
    )

    /**
     * Each character is sent as its own key, then the looper is idled so posted values are
     * visible.
     */
    private fun type(keys: String) {
        keys.forEach { viewModel.onKeyEntered(it.toString()) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fourKeysAreCheckedAgainstTheRestaurantPasscode() {
        // Three keys give no verdict yet, and the count is 3.
        type("123")
        assertNull(viewModel.uiState.value)
        assertEquals(3, viewModel.characterCountState.value)

        // The fourth key triggers the check, and 1234 is accepted.
        type("4")
        assertEquals(PasscodeUiState.Success(true), viewModel.uiState.value)
    }

    @Test
    fun wrongPasscodeIsRefusedAndKeysBeyondFourAreDropped() {
        // The fifth key is ignored once four are held, so 1235 is checked and refused.
        type("12355")
        assertEquals(4, viewModel.characterCountState.value)
        assertEquals(PasscodeUiState.Success(false), viewModel.uiState.value)

        // Deleting one key leaves 123, so typing 4 completes 1234 and it is accepted.
        viewModel.onKeyDeleted()
        type("4")
        assertEquals(PasscodeUiState.Success(true), viewModel.uiState.value)
    }
}

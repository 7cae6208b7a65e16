/*
 * Drives EnterPasscodePresenter one digit at a time against restaurant 1001, whose passcode comes
 * from the PASSCODE_1234_AT_1001 fixture. The test records view calls and each indicator count.
 * The fourth digit triggers the check, which ends in a success call or in a warning and a reset to
 * zero.
 */
package com.opentable.rallanix.ui.passcode

import com.opentable.rallanix.PASSCODE_1234_AT_1001
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.fake
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.restaurant
import com.opentable.rallanix.trampolineSchedulers
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.CryptoUtils
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnterPasscodePresenterTest {

    private val calls = mutableListOf<String>()
    private val indicators = mutableListOf<Int>()
    /**
     * Indicator counts go into indicators; as the asserts show, updateIndicatorStatus never
     * appears in calls.
     */
    private val screen = fake<EnterPasscodeView>(calls, "updateIndicatorStatus" to { a -> indicators.add(a[0] as Int) })
    private val restaurantManager = fake<RestaurantManager>(null,
        "currentRestaurant" to { _ -> Observable.just(Result.SUCCESS(restaurant(1001, PASSCODE_1234_AT_1001))) })
    /**
     * Trampoline schedulers make the restaurant lookup and the check finish inside each
     * onDigitClick call.
     */
    private val presenter = EnterPasscodePresenter(restaurantManager, CryptoUtils(), trampolineSchedulers,
        RxDefaultTransformations(trampolineSchedulers)).apply { viewAttached(screen) }

    private fun enter(vararg digits: Int) = digits.forEach { presenter.onDigitClick(it) }

    @Test
    fun fourthDigitChecksTheHmacOfTheRestaurantPasscode() {
        enter(1, 2, 3, 4)

        assertEquals(listOf("setButtonEnabled", "onSuccessCodeEntered"), calls)
        // The count starts at 0 on attach and rises by one per digit, reaching 4 at the check.
        assertEquals(listOf(0, 1, 2, 3, 4), indicators)
    }

    @Test
    fun wrongCodeWarnsAndStartsOver() {
        enter(1, 2, 3)
        presenter.onDeleteClick()
        enter(5, 4)

        assertEquals(listOf("setButtonEnabled", "onInvalidCodeEntered", "setButtonEnabled"), calls)
        // Trace: 0 on attach, 1, 2 and 3 for the digits, 2 after the delete, then 3 and 4 for 5
        // and 4. The code 1254 is wrong, so the view is warned, the button is re-enabled and the
        // count resets to 0.
        assertEquals(listOf(0, 1, 2, 3, 2, 3, 4, 0), indicators)
    }
}

/*
 * Chooses the passcode feature type for a selected section row. Underbooking applies only when the
 * row still has available tables but all of them are non-reservable. Every other case, including a
 * null row, gives Overbooking.
 */
package com.opentable.rallanix.widget

import com.opentable.rallanix.data.model.reservation_time.SectionItemViewModel
import com.opentable.rallanix.ui.passcode.EnterPasscodePresenter

class ReservationTurnControlHelper {

    fun getFeatureType(selectedOverbookRow: SectionItemViewModel?) : String {
        selectedOverbookRow?.let { selectedRow ->
            return if (selectedRow.sectionNoAvailableTables) {
                EnterPasscodePresenter.FeatureTypes.Overbooking.stringType
            } else {
                if (selectedRow.sectionNonReservableTablesOnly) {
                    EnterPasscodePresenter.FeatureTypes.Underbooking.stringType
                } else {
                    EnterPasscodePresenter.FeatureTypes.Overbooking.stringType
                }
            }
        }
        return EnterPasscodePresenter.FeatureTypes.Overbooking.stringType
    }
}

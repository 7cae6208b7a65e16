/*
 * Checks GuestCheckModelMapperImpl.mapToGuestVisitSpend, which builds a spend summary and a list
 * of check rows from a guest's spend data and checks. The summary needs a currency and a non-zero
 * visit count, while the check rows are built either way. The rows come as a header, item rows, a
 * separator, subtotal, service charge, tax and tip, another separator, and the total.
 */
package com.opentable.rallanix.features.guest_visit_spend

import com.opentable.rallanix.data.model.GuestSpendData
import com.opentable.rallanix.data.model.visit_spend.CheckTotal
import com.opentable.rallanix.data.model.visit_spend.Employee
import com.opentable.rallanix.data.model.visit_spend.GuestCheck
import com.opentable.rallanix.data.model.visit_spend.GuestCheckResponse
import com.opentable.rallanix.data.model.visit_spend.GuestSpendResponse
import com.opentable.rallanix.data.model.visit_spend.GuestVisitSpend
import com.opentable.rallanix.data.model.visit_spend.OrderItem
import com.opentable.rallanix.features.guest_visit_spend.model.GuestCheckModelMapperImpl
import com.opentable.rallanix.features.guest_visit_spend.model.GuestSpendUiData
import com.opentable.rallanix.features.guest_visit_spend.model.GuestVisitSpendUiState
import com.opentable.rallanix.features.guest_visit_spend.view.GuestCheckListItem
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.date_format.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDateTime

class GuestCheckModelMapperTest {

    private val mapper = GuestCheckModelMapperImpl(DateFormatter(), CurrencyFormatter())
    /**
     * Item prices are in minor units: 38000 shows as $380.00 and 5800 as $58.00. The totals are in
     * whole currency units.
     */
    private val check = GuestCheck("t1", "res1", "42", LocalDateTime.of(2026, 12, 1, 19, 30), null, null, 2, null, null, null,
        "USD", listOf(OrderItem("Tasting menu", 38000, 4, 95.0), OrderItem("Muscadet", 5800, 1, 58.0)),
        CheckTotal(itemsTotal = 553.04, tax = 35.04, tip = 80.0, serviceCharges = 0.0, subTotal = 438.0), Employee("Sam", "Rivera"))

    /**
     * The cast makes the test fail unless the mapper returns Success.
     */
    private fun map(spend: GuestSpendData) = (mapper.mapToGuestVisitSpend(
        GuestVisitSpend(GuestSpendResponse("ok", spend), GuestCheckResponse("ok", listOf(check))), "Bistro"
    ) as GuestVisitSpendUiState.Success).guestVisitSpend

    @Test
    fun spendSummaryAndCheckRowsInOrder() {
        val data = map(GuestSpendData(1, "g1", "USD", visits = 4, checks = 4, spend = 480.0))
        // Spend of 480 over 4 visits gives an average of $120.00.
        assertEquals(GuestSpendUiData("$480.00", "$120.00"), data.spendData)

        val header = (data.checkData.first() as GuestCheckListItem.GuestCheckHeaderItem).guestCheckItem
        assertEquals(listOf("42", "Bistro", "Sam Rivera"), listOf(header.ticketNumber, header.restaurantName, header.employ))
        // The header is skipped, and separator rows are written as "-".
        val rows = data.checkData.drop(1).map {
            when (it) {
                is GuestCheckListItem.GuestCheckItem -> "${it.guestCheckItem.labelId ?: it.guestCheckItem.item}=${it.guestCheckItem.price}"
                is GuestCheckListItem.GuestCheckTotal -> "total:${it.guestCheckItem.labelId}=${it.guestCheckItem.price}"
                else -> "-"
            }
        }
        // With no labelId, an item's text is its quantity followed by its name, for example "4
        // Tasting menu".
        assertEquals(listOf("4 Tasting menu=$380.00", "1 Muscadet=$58.00", "-",
            "${R.string.guest_check_subtotal}=$438.00", "${R.string.guest_check_service_charge}=$0.00",
            "${R.string.guest_check_tax}=$35.04", "${R.string.guest_check_tip}=$80.00", "-",
            "total:${R.string.guest_check_total}=$553.04"), rows)

        // Without a currency or visits there is no summary, but the checks stay.
        val noCurrency = map(GuestSpendData(1, "g1", null, visits = 4, checks = 4, spend = 480.0))
        // Ten rows is the header plus nine rows, the same as with a currency.
        assertEquals(null to 10, noCurrency.spendData to noCurrency.checkData.size)
        // Zero visits also gives no summary.
        assertNull(map(GuestSpendData(1, "g1", "USD", visits = 0, checks = 0, spend = 0.0)).spendData)
    }
}

/*
 * Turns a GuestVisitSpend into the success UI state. Spend totals become formatted currency
 * strings, and each guest check is flattened into an ordered run of list items for the adapter.
 * mapToGuestVisitSpend is the entry point; it calls the spend and check mappers, which use the
 * price formatters and the small item builders below. Dates, times and amounts go through the
 * injected DateFormatter and CurrencyFormatter. A missing currency falls back to raw numbers, and
 * a missing open time falls back to empty text, so neither stops the mapping.
 */
package com.opentable.rallanix.features.guest_visit_spend.model

import com.opentable.rallanix.data.model.GuestSpendData
import com.opentable.rallanix.data.model.visit_spend.Employee
import com.opentable.rallanix.data.model.visit_spend.GuestCheck
import com.opentable.rallanix.data.model.visit_spend.GuestVisitSpend
import com.opentable.rallanix.features.guest_visit_spend.R
import com.opentable.rallanix.features.guest_visit_spend.view.GuestCheckListItem
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.date_format.DateFormatter
import java.math.BigDecimal

/**
 * Implementation of [GuestCheckModelMapper]
 */
class GuestCheckModelMapperImpl(
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter
) : GuestCheckModelMapper {

    /**
     * Always yields Success. spendData may be null, while checkData is always a list, possibly
     * empty.
     */
    override fun mapToGuestVisitSpend(
        guestVisitSpend: GuestVisitSpend,
        restaurantName: String
    ): GuestVisitSpendUiState {
        val uiData = GuestVisitSpendUiData(
            spendData = mapToGuestSpendUiData(guestVisitSpend.guestSpend.data),
            checkData = mapToGuestCheckListItems(guestVisitSpend.guestCheck.data, restaurantName)
        )

        return GuestVisitSpendUiState.Success(guestVisitSpend = uiData)
    }

    private fun mapToGuestSpendUiData(spendData: GuestSpendData?): GuestSpendUiData? {
        // run is inline, so the return null below leaves this whole function, not just the lambda.
        // A null spendData also gives null.
        return spendData?.run {
            // Copying the properties into locals lets the null check smart-cast them for the
            // BigDecimal calls.
            val currency = currency
            val spendWithCurrency = spend
            val averageSpendWithCurrency = averageSpend
            if (currency == null ||
                spendWithCurrency == null ||
                averageSpendWithCurrency == null
            ) {
                return null
            }

            GuestSpendUiData(
                spendTotal = currencyFormatter.format(
                    currencyCode = currency,
                    amount = BigDecimal(spendWithCurrency)
                ),
                spendAvg = currencyFormatter.format(
                    currencyCode = currency,
                    amount = BigDecimal(averageSpendWithCurrency)
                )
            )
        }
    }

    private fun mapToGuestCheckListItems(
        guestChecks: List<GuestCheck>,
        restaurantName: String
    ): List<GuestCheckListItem> {
        // Items for all checks go into one flat list, with each check laid out as header, order
        // lines, spacer, subtotal, service charge, tax, tip, spacer, total. A check with two order
        // items thus adds ten items, and an empty check list gives an empty result.
        val checks = mutableListOf<GuestCheckListItem>()
        guestChecks.forEach { check ->
            checks.add(mapCheckHeader(check, restaurantName))

            val orderItems = check.orderItems.map { item ->
                val orderItem = String.format(Constants.ORDER_ITEM_FORMAT, item.quantity, item.name)
                // Order item prices are Int and go through the cents overload of the formatter,
                // unlike the summary amounts.
                val orderPrice = formatItemPrice(item.price, check.currency)
                val guestCheckItem = GuestCheckDetail(
                    labelId = null,
                    item = orderItem,
                    price = orderPrice
                )
                mapCheckItem(guestCheckItem)
            }
            checks.addAll(orderItems)

            checks.add(mapCheckEmptySpace())

            val subTotalPrice = formatCheckPrice(check.checkTotal.subTotal, check.currency)
            checks.add(
                mapCheckItem(
                    GuestCheckDetail(
                        labelId = R.string.guest_check_subtotal,
                        item = null,
                        price = subTotalPrice
                    )
                )
            )

            val serviceChargePrice = formatCheckPrice(check.checkTotal.serviceCharges, check.currency)
            checks.add(
                mapCheckItem(
                    GuestCheckDetail(
                        labelId = R.string.guest_check_service_charge,
                        item = null,
                        price = serviceChargePrice
                    )
                )
            )

            val taxPrice = formatCheckPrice(check.checkTotal.tax, check.currency)
            checks.add(
                mapCheckItem(
                    GuestCheckDetail(
                        labelId = R.string.guest_check_tax,
                        item = null,
                        price = taxPrice
                    )
                )
            )
            val tipPrice = formatCheckPrice(check.checkTotal.tip, check.currency)
            checks.add(
                mapCheckItem(
                    GuestCheckDetail(
                        labelId = R.string.guest_check_tip,
                        item = null,
                        price = tipPrice
                    )
                )
            )

            checks.add(mapCheckEmptySpace())
            // The total row shows itemsTotal and is the only row built as GuestCheckTotal rather
            // than GuestCheckItem.
            val totalPrice = formatCheckPrice(check.checkTotal.itemsTotal, check.currency)
            checks.add(
                mapCheckTotal(
                    GuestCheckDetail(
                        labelId = R.string.guest_check_total,
                        item = null,
                        price = totalPrice
                    )
                )
            )
        }
        return checks
    }

    private fun formatItemPrice(
        price: Int,
        currency: String?
    ): String {
        // With no currency the text is the bare number, so 1250 renders as "1250".
        return currency?.let { isoCode ->
            currencyFormatter.format(
                currencyCode = isoCode,
                amountInCents = price
            )
        } ?: price.toString()
    }

    private fun formatCheckPrice(
        price: Double,
        currency: String?
    ): String {
        // Same fallback as formatItemPrice, but the Double goes to the BigDecimal overload; with
        // no currency 12.5 renders as "12.5".
        return currency?.let { isoCode ->
            currencyFormatter.format(
                currencyCode = isoCode,
                amount = BigDecimal(price)
            )
        } ?: price.toString()
    }

    private fun mapCheckHeader(
        check: GuestCheck,
        restaurantName: String
    ): GuestCheckListItem {
        val openedAt = check.openedAt
        // A missing openedAt leaves both the date and the time as empty strings, and the header is
        // still built.
        val checkDate = openedAt?.toLocalDate()?.let { date ->
            dateFormatter.formatLocalDate(date)
        } ?: ""
        val checkTime = openedAt?.toLocalTime()?.let { time ->
            dateFormatter.formatLocalTime(time)
        } ?: ""
        val employ = mapEmployeeName(check.employee)
        return GuestCheckListItem.GuestCheckHeaderItem(
            GuestCheckHeader(
                checkDate = checkDate,
                checkTime = checkTime,
                ticketNumber = check.ticketNumber,
                restaurantName = restaurantName,
                employ = employ
            )
        )
    }

    private fun mapCheckItem(
        checkItem: GuestCheckDetail
    ) = GuestCheckListItem.GuestCheckItem(checkItem)

    private fun mapCheckTotal(
        checkItem: GuestCheckDetail
    ) = GuestCheckListItem.GuestCheckTotal(checkItem)

    private fun mapCheckEmptySpace() = GuestCheckListItem.GuestCheckEmptySpace

    /**
     * Null parts become empty strings. A null employee therefore gives a single space, and a first
     * name alone keeps a trailing space.
     */
    private fun mapEmployeeName(
        employee: Employee?
    ) = String.format(Constants.NAME_FORMAT, employee?.firstName ?: "", employee?.lastName ?: "")

    /**
     * Format patterns for String.format: quantity then name, and first name then last name.
     */
    object Constants {
        const val ORDER_ITEM_FORMAT = "%d %s"
        const val NAME_FORMAT = "%s %s"
    }
}

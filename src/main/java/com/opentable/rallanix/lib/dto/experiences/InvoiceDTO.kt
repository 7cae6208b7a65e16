/*
 * Holds one invoice. It carries grouped detailed lines, a flat summary, totals, allowed actions,
 * payment cards, a balance string and an optional cancellation-policy violation.
 */
package com.opentable.rallanix.lib.dto.experiences

data class InvoiceDTO(
    val detailedInvoice: List<LineItemGroupDTO>,
    val summaryInvoice: List<LineItemDTO>,
    val totals: List<LineItemDTO>,
    val settlementBrief: String?,
    val actions: List<String>,
    val paymentMethods: List<PaymentMethodDTO>,
    val balance: String,
    val cancellationPolicyDTO: CancellationPolicyViolationDTO?
)

/*
 * Gathers line items under a shared title, making up the grouped entries of
 * InvoiceDTO.detailedInvoice.
 */
package com.opentable.rallanix.lib.dto.experiences

data class LineItemGroupDTO(
    val title: String,
    val lineItems: List<LineItemDTO>
)

package com.opentable.rallanix.data.model.visit_spend

/**
 * The server of a guest check.
 */
data class Employee(
    val firstName: String,
    val lastName: String,
)

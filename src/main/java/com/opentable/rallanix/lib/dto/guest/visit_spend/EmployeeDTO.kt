/*
 * Carries an employee's first and last name as non-null strings.
 */
package com.opentable.rallanix.lib.dto.guest.visit_spend

data class EmployeeDTO(val firstName: String, val lastName: String)

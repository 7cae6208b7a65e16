/*
 * User holds a signed-in user's role, name, email, numeric id and optional urn.
 */
package com.opentable.rallanix.data.model

data class User(
        val role: String,
        val email: String,
        val firstName: String,
        val lastName: String,
        val id: Int,
        val urn: String?)

/*
 * Read-only snapshot of a signed-in user's tokens and identity fields, each nullable.
 */
package com.opentable.rallanix.lib.auth

interface AuthState {
    val accessToken: String?
    val refreshToken: String?
    val userId: String?
    val userUrn: String?
    val publicId: String?
    val name: String?
    val email: String?
}

/*
 * Converts an OAuth response DTO into the app's token object, copying its fields unchanged and
 * adding an expiry timestamp string computed from the injected clock.
 */
package com.opentable.rallanix.data.auth

import com.opentable.rallanix.data.model.OAuthObject
import com.opentable.rallanix.lib.dto.auth.OAuthDTO

import io.reactivex.functions.Function

import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class OAuthMapper(private val clock: Clock) : Function<OAuthDTO, OAuthObject> {

    /**
     * Uses the system clock; passing a fixed Clock instead makes the expiry string predictable.
     */
    constructor() : this(Clock.systemDefaultZone())

    override fun apply(responseDTO: OAuthDTO): OAuthObject {
        val accessToken = responseDTO.accessToken
        val tokenType = responseDTO.tokenType
        val refreshToken = responseDTO.refreshToken
        val expiresIn = responseDTO.expiresIn
        // Adds expiresIn seconds to the clock's instant and formats the result as UTC local time
        // plus a literal " UTC", so now at exactly 12:00:00Z with expiresIn 3600 ends in
        // "T13:00:00 UTC".
        val expiry = LocalDateTime.ofInstant(
                Instant.now(clock).plus(responseDTO.expiresIn.toLong(), ChronoUnit.SECONDS),
                ZoneId.of("UTC"))
                .format(DateTimeFormatter.ISO_DATE_TIME) + " UTC"
        val scope = responseDTO.scope
        val publicId = responseDTO.publicId
        return OAuthObject(accessToken, tokenType, refreshToken, expiresIn, scope, expiry, publicId)
    }
}

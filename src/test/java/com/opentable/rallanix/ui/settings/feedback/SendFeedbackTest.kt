/*
 * Sends feedback through SendFeedbackUseCase, whose property builder runs over faked auth and
 * restaurant managers, and captures each analytics track call's arguments in tracked. Blank text
 * must send nothing. A long message is split into 255-character Feedback0, Feedback1, …
 * properties. The test also checks the restaurant, product, user and device properties that go
 * with it, including when no restaurant is current.
 */
package com.opentable.rallanix.ui.settings.feedback

import com.opentable.rallanix.analytics.RestaurantAnalytics
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.fake
import com.opentable.rallanix.helpers.BuildHelper
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.auth.AuthState
import com.opentable.rallanix.lib.auth.AuthenticationManager
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.settings.feedback.usecases.FeedbackPropertyBuilder
import com.opentable.rallanix.ui.settings.feedback.usecases.SendFeedbackUseCase
import com.opentable.rallanix.utils.LocaleProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendFeedbackTest {

    private val tracked = mutableListOf<List<Any?>>()
    /**
     * A var, so the test can set it to null between sends; the restaurant fake reads it on each
     * call.
     */
    private var restaurant: MinimalRestaurant? = MinimalRestaurant(1001, "R1001", isConnect = true)
    /**
     * Nested fakes: the factory yields a manager whose auth state supplies the Name and User ID
     * properties.
     */
    private val auth = fake<AuthenticationManagerFactory>(null, "getAuthenticationManager" to { _ ->
        fake<AuthenticationManager>(null, "getAuthState" to { _ ->
            fake<AuthState>(null, "getName" to { _ -> "Ana" }, "getUserId" to { _ -> "u1" })
        })
    })
    private val sender = SendFeedbackUseCase(
        FeedbackPropertyBuilder(auth,
            fake<RestaurantManager>(null, "getCurrentMinimalRestaurant" to { _ -> restaurant }),
            LocaleProvider(), BuildHelper()),
        RestaurantAnalytics(fake<MixpanelService>(null, "track" to { a -> tracked.add(a.toList()) })))

    @Test
    fun blankMessagesAreDroppedLongOnesSentIn255CharacterPartsWithTheDiagnostics() {
        sender.sendFeedback("")
        // Whitespace and newlines alone count as blank too, so tracked stays empty.
        sender.sendFeedback("  \n ")
        assertEquals(0, tracked.size)

        // 600 characters split as 255 + 255 + 90 into Feedback0 to Feedback2, in order.
        sender.sendFeedback("a".repeat(255) + "b".repeat(255) + "c".repeat(90))
        restaurant = null
        sender.sendFeedback("ok")

        assertEquals(2, tracked.size)
        assertEquals("Host Feedback", tracked[0][0])
        val sent = tracked[0][1] as Map<*, *>
        assertEquals(listOf("a".repeat(255), "b".repeat(255), "c".repeat(90)),
            listOf(sent["Feedback0"], sent["Feedback1"], sent["Feedback2"]))
        assertEquals(listOf("R1001", "Connect", "Ana", "u1"),
            listOf(sent["Restaurant"], sent["Product"], sent["Name"], sent["User ID"]))
        assertEquals(true, (sent["Device"] as String).startsWith("Android/"))
        val noRestaurant = tracked[1][1] as Map<*, *>
        // With no restaurant, Restaurant is an empty string and Product no longer reads Connect.
        assertEquals(listOf("ok", "", "RallaNix"),
            listOf(noRestaurant["Feedback0"], noRestaurant["Restaurant"], noRestaurant["Product"]))
    }
}

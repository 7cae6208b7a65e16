/*
 * Performs login by chaining a network auth call with a user fetch. Along the way it saves the
 * OAuth object and the user to their data stores, and it reports to engagement and analytics. The
 * deprecated accessors read the stored user and OAuth object back from those same stores that
 * login fills.
 */
package com.opentable.rallanix.data.auth

import com.opentable.rallanix.data.model.OAuthObject
import com.opentable.rallanix.data.model.User
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics
import com.opentable.rallanix.lib.engagement.EngagementManager
import com.opentable.rallanix.lib.storage.DataStore
import com.opentable.rallanix.lib.storage.UserPrefsDataStore
import io.reactivex.Observable

/**
 * A layer of abstraction over [AuthNetworkDataStore] for logic dealing with logging in
 */
open class AuthManager(
    private val authNetworkDataStore: AuthNetworkDataStore,
    private val authPrefsDataStore: DataStore<OAuthObject>,
    private val userPrefsDataStore: UserPrefsDataStore,
    private val loginAnalytics: LoginAnalytics,
    private val engagementManager: EngagementManager
) {
    /**
     * A login mechanism that involves a 2 step network login flow
     * 1) email / password
     * 2) get user data
     * saves data after getting oauth and user information
     */
    open fun login(email: String, password: String, authCode: String? = null): Observable<User> {
        // The OAuth object is saved and the public id is set before getUser runs, because flatMap
        // only calls getUser after the doOnNext step has finished. If auth fails, the chain stops,
        // so nothing is saved or tracked.
        return authNetworkDataStore.auth(email, password, authCode)
            .doOnNext { oauth ->
                authPrefsDataStore.save(oauth)
                engagementManager.setPublicUserId(oauth.publicId)
            }
            .flatMap { authNetworkDataStore.getUser(email) }
            .doOnNext { user ->
                userPrefsDataStore.save(user)
                // The sign-in event fires only after the user has been fetched and saved. If
                // getUser fails, the OAuth object stays stored but no user is saved.
                loginAnalytics.userSignInEvent(user)
            }
    }

    /**
     * Unlike login, this calls the network auth with no credentials and saves nothing.
     */
    @Deprecated(message = "Replace with AuthenticationManager.getAuthState()")
    fun auth() = authNetworkDataStore.auth()

    @Deprecated(message = "Replace with AuthenticationManager.getAuthState()")
    open fun currentUser() = userPrefsDataStore.getValue()

    @Deprecated(message = "Replace with AuthenticationManager.getAuthState()")
    open fun currentOauthObject() = authPrefsDataStore.getValue()
}

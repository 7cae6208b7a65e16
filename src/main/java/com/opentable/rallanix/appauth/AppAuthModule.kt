/*
 * Supplies the AppAuth AuthState JSON converter as its default implementation.
 */
package com.opentable.rallanix.appauth

class AppAuthModule {

    fun authState(): AuthStateSerialization = AuthStateSerializationImpl()
}

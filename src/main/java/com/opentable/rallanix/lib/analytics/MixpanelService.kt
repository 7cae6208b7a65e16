package com.opentable.rallanix.lib.analytics

/**
 * Every member has an empty default body, so an implementation overrides only what it uses and
 * other calls do nothing.
 */
interface MixpanelService {
    /**
     * track an event; ignoreSignedIn defaults to false.
     */
    fun track(event: String, ignoreSignedIn: Boolean = false) {}

    /**
     * track an event with properties; ignoreSignedIn defaults to false.
     */
    fun track(event: String, properties: Map<String, Any>, ignoreSignedIn: Boolean = false) {}

    /**
     * identify the user with user urn.
     */
    fun identifyUser(userUrn: String) {}

    /**
     * add a super property.
     */
    fun addSuperProp(key: String, value: Any) {}

    /**
     * add super properties.
     */
    fun addSuperProps(superProperties: Map<String, Any>) {}

    /**
     * Start timing a given event
     * @param event event name
     */
    fun trackTimeEvent(event: String) {}

    /**
     * hide the user identity.
     */
    fun hideUserIdentify() {}
}

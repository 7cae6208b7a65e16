/*
 * Maps each global toggle to its string key, and rebuilds the full key list in declaration order
 * on every read.
 */
package com.opentable.rallanix.data.model.toggles.global

enum class GlobalToggleNames(val key: String) {
    OwnersTest("globalAndroidOwnersTest"),
    ExperiencesViewDisabled("globalAndroidViewExperiencesDisabled"),
    PendoDisabled("systemAndroidPendoDisabled");

    companion object {
        val toggleKeys: List<String>
            get() = values().map { value -> value.key }
    }
}

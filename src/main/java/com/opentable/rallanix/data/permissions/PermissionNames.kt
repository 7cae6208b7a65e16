/*
 * Maps permission key strings to enum entries. getAccessRequiredPermissionsString joins the keys
 * of every entry except Undefined with semicolons, and getFromList turns raw key strings back into
 * entries.
 */
package com.opentable.rallanix.data.permissions

@Suppress("EnumEntryName")
enum class PermissionNames(val key: String) {
    Undefined("undefined"),

    FOH("urn:ot.rest.perms:foh"),
    Marketing("urn:ot.rest.perms:marketing"),
    Reviews("urn:ot.rest.perms:reviews"),
    Reporting("urn:ot.rest.perms:reporting")
    ;

    companion object {
        private val REQUIRED_ACCESS_PERMISSIONS =
            listOf(
                FOH,
                Marketing,
                Reviews,
                Reporting
            )

        fun getAccessRequiredPermissionsString(): String {
            return REQUIRED_ACCESS_PERMISSIONS.joinToString(";") { it.key }
        }

        /**
         * Walks the enum, not the input, so results follow declaration order, duplicate keys give
         * one entry, unknown keys are dropped and an empty list returns an empty result.
         */
        fun getFromList(list: List<String>): List<PermissionNames> {
            val allNames = values()
            val result = mutableListOf<PermissionNames>()
            allNames.forEach { onePermission ->
                if (list.contains(onePermission.key))
                    result.add(onePermission)
            }

            return result
        }
    }


}

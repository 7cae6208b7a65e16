/*
 * Callback the lockout presenter uses to open the sign-in flow.
 */
package com.opentable.rallanix.ui.lockout

interface LockoutView {
    fun startLogin()
}

@file:JvmName("StrictModeUtil")

package com.opentable.rallanix.utils

/**
 * Runs [permittedFunction], which may read from disk, and returns its result.
 */
fun <T> permitDiskReads(permittedFunction: () -> T): T {
    // Calls permittedFunction directly on the calling thread and returns its value.
    return permittedFunction()
}
